/*
 * Builds a reward inquiry form for one ad from a RewardInquiryParcel and checks that every field
 * is filled. It then posts the inquiry with the adid stored in PrefRepository.Account. The
 * parcel's ad ID, title, contact ID and state go into the request unchanged; only the name, phone
 * and contents come from the user. Success sets RESULT_OK and finishes, while failure shows a
 * dialog and keeps the form open for another try.
 */
package com.zenrovel.sdk.cashbutton.ui.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import com.zenrovel.sdk.cashbutton.core.entity.network.request.support.ReqContactReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.parcel.RewardInquiryParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiSupport
import com.zenrovel.sdk.cashbutton.ui.common.TextScreenActivity

/**
 * A reward inquiry about an offerwall ad the user took part in without reward
 * (POST /support/contact/reward); answers RESULT_OK once it is sent.
 */
class ContactInquiryActivity : TextScreenActivity() {

    companion object {
        /** The code OfferWallViewActivity reloads the ad's impression (its inquiry state) on. */
        const val REQUEST_CODE = 11002

        internal fun startForResult(activity: Activity, parcel: RewardInquiryParcel) {
            // Started for a result, so the caller receives RESULT_OK under REQUEST_CODE once the
            // inquiry is sent.
            activity.startActivityForResult(Intent(activity, ContactInquiryActivity::class.java).putExtra(RewardInquiryParcel.NAME, parcel), REQUEST_CODE)
        }
    }

    override val screenTitle = "적립 문의"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the parcel there is no ad to ask about, so the screen closes.
        val parcel = extraParcel<RewardInquiryParcel>(RewardInquiryParcel.NAME) ?: return finish()
        addRow(parcel.title)
        // Local helper: each call appends an EditText to the content column, so the fields appear
        // in call order under the ad's title row.
        fun field(hint: String, type: Int) = EditText(this).also {
            it.hint = hint
            it.inputType = type
            content.addView(it)
        }
        val name = field("이름", InputType.TYPE_CLASS_TEXT)
        // Prefilled with the stored phone number; the user may edit it before sending.
        val phone = field("휴대폰 번호", InputType.TYPE_CLASS_PHONE).apply { setText(PrefRepository.Account.phoneNumber) }
        val contents = field("문의 내용", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        content.addView(Button(this).apply {
            text = "문의하기"
            setOnClickListener {
                // isBlank treats whitespace-only input as empty, so "  " in any field shows the
                // toast and sends nothing. Accepted text is sent untrimmed.
                if (name.text.isBlank() || phone.text.isBlank() || contents.text.isBlank()) {
                    showToast("이름, 휴대폰 번호, 문의 내용을 모두 입력해 주세요")
                    return@setOnClickListener
                }
                send(parcel, name.text.toString(), phone.text.toString(), contents.text.toString())
            }
        })
    }

    private fun send(parcel: RewardInquiryParcel, name: String, phone: String, contents: String) {
        // The dialog is dismissed in both callbacks.
        loadingDialog.show()
        val request = ReqContactReward(
            deviceADID = PrefRepository.Account.adid,
            advertiseID = parcel.advertiseID,
            title = parcel.title,
            contents = contents,
            contactID = parcel.contactID,
            state = parcel.state,
            phoneNumber = phone,
            userName = name
        )
        ApiSupport.postContactReward(request, object : IEnvelopeCallback<ResVoid> {
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                failure.showDialog(this@ContactInquiryActivity)
            }

            override fun onSuccess(success: ResVoid) {
                loadingDialog.dismiss()
                showToast("문의가 접수되었어요")
                // RESULT_OK is set before finish so that it reaches the opener. Leaving with the
                // back button keeps the default RESULT_CANCELED.
                setResult(RESULT_OK)
                finish()
            }
        })
    }
}
