/*
 * Shows one notice by the index passed in a NoticeParcel: its title in a larger row, then its HTML
 * content. A missing parcel or a failed request closes the screen.
 */
package com.zenrovel.sdk.cashbutton.ui.notice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResNotice
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiSupport
import com.zenrovel.sdk.cashbutton.ui.common.TextScreenActivity

/** One notice (GET /support/notice). */
class NoticeViewActivity : TextScreenActivity() {

    companion object {
        internal fun start(activity: Activity, noticeParcel: NoticeParcel) {
            activity.startActivity(Intent(activity, NoticeViewActivity::class.java).putExtra(NoticeParcel.NAME, noticeParcel))
        }
    }

    override val screenTitle = "공지사항"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an index there is nothing to load, so the screen finishes before the dialog is
        // shown.
        val noticeID = extraParcel<NoticeParcel>(NoticeParcel.NAME)?.index ?: return finish()
        loadingDialog.show()
        // This is the same getNotice that the FAQ and terms screens call with a fixed name, called
        // here with the notice's index.
        ApiSupport.getNotice(noticeID, object : IEnvelopeCallback<ResNotice> {
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                failure.showDialog(this@NoticeViewActivity) { finish() }
            }

            override fun onSuccess(success: ResNotice) {
                loadingDialog.dismiss()
                // The title is 18sp, above addRow's 16sp default; the content follows in a second
                // row.
                addRow(success.title).textSize = 18f
                addRow(success.content.toHtml)
            }
        })
    }
}
