package com.zenrovel.sdk.cashbutton.ui.terms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.entity.parcel.TermsParcel
import com.zenrovel.sdk.cashbutton.ui.common.CommonTermsViewActivity
import com.zenrovel.sdk.cashbutton.ui.common.TextScreenActivity

/** The terms: service and privacy. */
class TermsListActivity : TextScreenActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, TermsListActivity::class.java))
        }
    }

    override val screenTitle = "약관 및 정책"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addRow("서비스 이용약관") { CommonTermsViewActivity.start(this, TermsParcel("service")) }
        addRow("개인정보 처리방침") { CommonTermsViewActivity.start(this, TermsParcel("privacy")) }
    }
}
