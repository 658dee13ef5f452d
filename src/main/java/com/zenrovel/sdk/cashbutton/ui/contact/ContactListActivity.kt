/*
 * Lists the user's reward inquiries as one text row each, showing the title and a state label.
 * When there are none, it shows a single placeholder row. A failed request shows a dialog whose
 * action finishes the screen.
 */
package com.zenrovel.sdk.cashbutton.ui.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.core.entity.network.response.support.ResContactRewardList
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiSupport
import com.zenrovel.sdk.cashbutton.ui.common.TextScreenActivity

/** The user's reward inquiries and their state (GET /support/contact/rewards). */
class ContactListActivity : TextScreenActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ContactListActivity::class.java))
        }
    }

    override val screenTitle = "적립 문의 내역"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApiSupport.getContactRewards(object : IEnvelopeCallback<ResContactRewardList> {
            override fun onFailure(failure: EnvelopeFailure) {
                failure.showDialog(this@ContactListActivity) { finish() }
            }

            override fun onSuccess(success: ResContactRewardList) {
                // The forEach below adds nothing for an empty list, so this placeholder is then
                // the only row.
                if (success.contacts.isEmpty()) addRow("문의 내역이 없어요")
                success.contacts.forEach {
                    // A state of 8 or more shows the answered label, and anything lower shows the
                    // received label. For example, state 7 shows received, while 8 and 9 show
                    // answered.
                    addRow("${it.title} - ${if (it.state >= 8) "답변 완료" else "접수"}")
                }
            }
        })
    }
}
