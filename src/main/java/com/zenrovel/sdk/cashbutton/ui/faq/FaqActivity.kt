/*
 * Shows the FAQ as a single HTML row taken from the notice named "faq". A failed request shows a
 * dialog whose action closes the screen.
 */
package com.zenrovel.sdk.cashbutton.ui.faq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResNotice
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiSupport
import com.zenrovel.sdk.cashbutton.ui.common.TextScreenActivity

/** The questions often asked, kept by the server as the notice "faq". */
class FaqActivity : TextScreenActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FaqActivity::class.java))
        }
    }

    override val screenTitle = "자주 묻는 질문"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole FAQ is one notice, so there is one request, with no per-question rows and no
        // loading dialog.
        ApiSupport.getNotice("faq", object : IEnvelopeCallback<ResNotice> {
            override fun onFailure(failure: EnvelopeFailure) {
                failure.showDialog(this@FaqActivity) { finish() }
            }

            override fun onSuccess(success: ResNotice) {
                // All the content goes into a single row, so a long FAQ scrolls inside the shared
                // ScrollView.
                addRow(success.content.toHtml)
            }
        })
    }
}
