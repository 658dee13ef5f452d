package com.zenrovel.sdk.cashbutton.ui.offerwall

import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog

/** Close: asks before ending the participation (POST /advertising/offerwall/close). */
internal class CloseClickListener(val activity: OfferWallViewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        MessageDialog.create(activity).cancelable(true)
            .message("참여를 종료할까요? 종료하면 이 광고로 적립받을 수 없어요.")
            .positive(true, R.string.zenrovel_string_button_confirm, CloseConfirmEvent(this))
            .negative(true, R.string.zenrovel_string_button_cancel, CloseDismissEvent())
            .show()
    }
}
