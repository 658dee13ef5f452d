package com.zenrovel.sdk.cashbutton.ui.offerwall

import android.view.View
import com.zenrovel.sdk.cashbutton.core.common.VerifyAccountLinkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallImpression

/** Reward inquiry: open to members only. */
internal class InquiryClickListener(val activity: OfferWallViewActivity, val entity: ResOfferWallImpression) : View.OnClickListener {
    override fun onClick(v: View?) {
        VerifyAccountLinkHelper.verifyAccount(activity, VerifyAccountActionType.CONTACT_REWARD, InquiryAction(this))
    }
}
