package com.zenrovel.sdk.cashbutton.ui.feed

import android.app.Activity
import com.zenrovel.sdk.cashbutton.core.common.ZenviTecBenefitHelper

/** The feed's "show the cash pop" button: asks for the overlay permission, then starts the pop. */
class CustomOptInAndShowPopButtonHandler {
    fun onClick(activity: Activity) {
        ZenviTecBenefitHelper.checkPermissionCashPop(activity) { granted, _ ->
            if (granted) ZenviTecBenefitHelper.startCashPop(activity)
        }
    }
}
