package com.zenrovel.sdk.cashbutton.ui.offerwall

import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallImpression
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog

/** Hide: asks before hiding the ad from the list on this device. */
internal class HideClickListener(val activity: OfferWallViewActivity, val res: ResOfferWallImpression) : View.OnClickListener {
    override fun onClick(v: View?) {
        MessageDialog.create(activity).cancelable(true)
            .message("이 광고를 목록에서 숨길까요? 더보기에서 다시 보이게 할 수 있어요.")
            .positive(true, R.string.zenrovel_string_button_confirm, HideDialogEvent(this))
            .negative(true, R.string.zenrovel_string_button_cancel, HideDismissEvent())
            .show()
    }
}
