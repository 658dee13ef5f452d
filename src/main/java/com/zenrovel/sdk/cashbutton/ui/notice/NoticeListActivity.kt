/*
 * Lists notice titles behind a loading dialog; tapping a title opens that notice by its ID in
 * NoticeViewActivity. A failed request shows a dialog whose action closes the list.
 */
package com.zenrovel.sdk.cashbutton.ui.notice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResNoticeList
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiSupport
import com.zenrovel.sdk.cashbutton.ui.common.TextScreenActivity

/** The notices (GET /support/notices); a row opens the notice. */
class NoticeListActivity : TextScreenActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NoticeListActivity::class.java))
        }
    }

    override val screenTitle = "공지사항"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is dismissed in both callbacks, and again by TextScreenActivity when the
        // screen stops.
        loadingDialog.show()
        ApiSupport.getNotices(response = object : IEnvelopeCallback<ResNoticeList> {
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                failure.showDialog(this@NoticeListActivity) { finish() }
            }

            override fun onSuccess(success: ResNoticeList) {
                loadingDialog.dismiss()
                // Destructuring takes the entity's first two components as the ID and the title,
                // so their order in the entity matters. Each row captures its own ID for the tap.
                success.notices.forEach { (noticeID, title) ->
                    addRow(title) { NoticeViewActivity.start(this@NoticeListActivity, NoticeParcel(noticeID)) }
                }
            }
        })
    }
}
