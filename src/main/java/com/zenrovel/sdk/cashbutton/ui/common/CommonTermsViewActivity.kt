/*
 * Shows the terms of the kind named in the TermsParcel. They are fetched as a notice and rendered
 * from HTML into one row. The parcel's type decides both the screen title and the notice name. A
 * missing parcel or a failed request ends the screen.
 */
package com.zenrovel.sdk.cashbutton.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResNotice
import com.zenrovel.sdk.cashbutton.core.entity.parcel.TermsParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiSupport

/** One of the terms, kept by the server as the notice "terms-{type}". */
class CommonTermsViewActivity : TextScreenActivity() {

    companion object {
        internal fun start(activity: Activity, parcel: TermsParcel) {
            activity.startActivity(Intent(activity, CommonTermsViewActivity::class.java).putExtra(TermsParcel.NAME, parcel))
        }
    }

    /**
     * This is a getter rather than a stored value, because TextScreenActivity reads the title
     * during super.onCreate. The type "privacy" gives the privacy title; any other type, or no
     * parcel, gives the service terms title.
     */
    override val screenTitle get() = if (extraParcel<TermsParcel>(TermsParcel.NAME)?.type == "privacy") "개인정보 처리방침" else "서비스 이용약관"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a parcel or type there is no notice to ask for, so the screen finishes at once.
        val type = extraParcel<TermsParcel>(TermsParcel.NAME)?.type ?: return finish()
        // For the type "privacy", the notice asked for is "terms-privacy".
        ApiSupport.getNotice("terms-$type", object : IEnvelopeCallback<ResNotice> {
            override fun onFailure(failure: EnvelopeFailure) {
                failure.showDialog(this@CommonTermsViewActivity) { finish() }
            }

            override fun onSuccess(success: ResNotice) {
                addRow(success.content.toHtml)
            }
        })
    }
}
