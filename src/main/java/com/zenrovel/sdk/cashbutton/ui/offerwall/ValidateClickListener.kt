package com.zenrovel.sdk.cashbutton.ui.offerwall

import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallImpression
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog

/**
 * Validate (CPI): with the app installed, the server checks the install; without it, the user is
 * asked to take part first.
 */
internal class ValidateClickListener(val activity: OfferWallViewActivity, val res: ResOfferWallImpression) : View.OnClickListener {
    override fun onClick(v: View?) {
        LogTracer.i(ValidateLogMessage(this))
        if (activity.packageManager.getLaunchIntentForPackage(res.packageName) != null) {
            activity.requestConversion(res)
            return
        }
        MessageDialog.create(activity).cancelable(true)
            .message("앱이 설치되어 있지 않아요. 참여하기로 앱을 설치해 주세요.")
            .positive(true, R.string.zenrovel_string_button_confirm, ValidateConfirmEvent(this))
            .negative(true, R.string.zenrovel_string_button_cancel, ValidateDismissEvent())
            .show()
    }
}
