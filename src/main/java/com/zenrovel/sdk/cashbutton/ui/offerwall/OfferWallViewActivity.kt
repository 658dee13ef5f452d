/*
 * Shows one offer wall advertisement in detail and moves the user's journey on it forward through
 * server calls. onCreate reads the OfferWallParcel, shows its title and reward, and requests an
 * impression. The impression's response fills the rest of the screen and decides which actions
 * appear: participate, validate, hide, close or reward inquiry. Click, conversion and close
 * results reach the launching screen as an OfferWallActionParcel under
 * "parcel:offerwall-action-result". State shared across these calls is advertiseID, set once in
 * onCreate, and isRequestClicked, which makes onResume reload the impression after a landing page
 * visit.
 */
package com.zenrovel.sdk.cashbutton.ui.offerwall

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.AgeVerifyHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallJourneyType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallProductType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising.ReqOfferWallClick
import com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising.ReqOfferWallConversion
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallClick
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferWallImpression
import com.zenrovel.sdk.cashbutton.core.entity.parcel.OfferWallActionParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.OfferWallParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.RewardInquiryParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.startResult
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyOfferwallViewActivityBinding
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.contact.ContactInquiryActivity
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper as MessageHelper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import org.joda.time.DateTime

class OfferWallViewActivity : AppBaseActivity<AvtcbLyOfferwallViewActivityBinding>() {
    companion object {
        const val NAME = "OfferWallViewActivity"
        /**
         * Request code that start() launches with, so the launching activity's result handling can
         * tell this screen's result apart.
         */
        const val REQUEST_CODE: Int = 11001
        const val CODE: String = "00000"
        /**
         * Launches this screen for a result with the parcel under "parcel:offerwall-view", which
         * onCreate reads back. FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing
         * instance in the task instead of stacking another one.
         */
        fun start(activity: Activity, parcel: OfferWallParcel, options: Bundle?) {
            val intent = Intent(activity, OfferWallViewActivity::class.java).apply {
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                this.putExtra("parcel:offerwall-view", parcel)
            }
            activity.startResult(intent, REQUEST_CODE, ActivityTransitionType.NONE.value, options)
        }
    }

    /**
     * Taken from the parcel in onCreate, falling back to an empty string when it is missing, in
     * which case onCreate finishes at once. The impression and close requests send this value.
     */
    private lateinit var advertiseID: String

    /**
     * Set true when a click succeeds and the landing page is opened. onResume consumes it to
     * reload the impression once, and the click catch path resets it when the page cannot be
     * opened.
     */
    var isRequestClicked: Boolean = false
    /**
     * Launch parcel, nullable because the extra may be absent. Its currentPos, or 0 when null,
     * goes into each result parcel except the click-failure one, which always sends 0.
     */
    var parcel: OfferWallParcel? = null
    /**
     * No transition animation, the same NONE type that start() passes.
     */
    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    // lifecycle ------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.parcel = this.extraParcel<OfferWallParcel>("parcel:offerwall-view")
        this.advertiseID = parcel?.advertiseID ?: ""
        // Without a parcel or advertise ID no request can be made, so an error dialog is shown and
        // confirming it finishes the activity. The return skips the header and impression setup,
        // so bindView never runs for such a launch.
        if (parcel == null || parcel?.advertiseID.isNullOrEmpty()) {
            MessageHelper.confirm(
                activity = this,
                message = this.getString(R.string.zenrovel_string_failed_to_participate_please_try_again)
            ) { this.finish() }.show()
            return
        }

        // setup header view
        binding.avtCpOvaHeader.actionBack { this.onBackPressed() }

        // request impression
        this.bindViewBefore()
        // The parcel's title and reward are already on screen at this point, and the impression
        // response later overwrites them with server data.
        this.requestImpression()
    }

    /**
     * The header's back action also comes here. The activity finishes through
     * supportFinishAfterTransition, so any shared element exit transition can run first.
     */
    override fun onBackPressed() {
        this.supportFinishAfterTransition()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results from any started screen are ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            // For request code 11002 with a non-canceled result, the impression is reloaded so the
            // journey and contact state shown are current.
            11002 -> {
                this.requestImpression()
            }
        }
    }

    // others ---------------------------------------------------------
    private fun bindViewBefore() {
        // "-" is shown while the parcel has no title, and a null reward leaves the text null.
        binding.tvOfferwallTitle.text = this.parcel?.title ?: "-"
        binding.avtCpOvaTvReward.text = this.parcel?.reward?.toLocale
    }

    internal fun bindView(res: ResOfferWallImpression) {
        // Loads the icon with 24-pixel rounded corners, showing the coin drawable until the image
        // arrives.
        glider.load(res.iconUrl)
            .apply(RequestOptions().transform(RoundedCorners(24)))
            .placeholder(R.drawable.avtcb_vd_coin_16x16)
            .into(binding.avtCpOvaIvImage)

        // An empty displayTitle falls back to the plain title.
        binding.tvOfferwallTitle.text = when {
            res.displayTitle.isNotEmpty() -> {
                res.displayTitle
            }
            else -> res.title
        }
        binding.avtCpOvaTvReward.text = res.reward.toLocale
        binding.avtCpOvaTvActionType.text = res.actionName
        binding.avtCpOvaTvDescription.text = res.actionGuide
        binding.avtCpOvaTvDetailDescription.text = res.userGuide
        // Hide is shown by default here. checkCloseStatus hides it again for journeys already in
        // PARTICIPATE or COMPLETED_NOT_REWARDED.
        binding.avtCpOvaTvHide.toVisible(true)
        // hide button action
        binding.avtCpOvaTvHide.setOnClickListener(HideClickListener(this, res))
        // participated
        if (res.journeyState == OfferWallJourneyType.PARTICIPATE) {
            binding.avtCpOvaIvBadge.toVisible(true)
        } else {
            binding.avtCpOvaIvBadge.toVisible(false)
        }
        // set state: advertise finished message
        binding.avtCpOvaTvClose.toVisible(false)
        this.checkCloseStatus(entity = res)
        this.checkInquiryStatus(entity = res)

        // bind button(confirm) --------------------------------------------------
        binding.avtCpOvaButtonConfirm.text = when (res.productID) {
            OfferWallProductType.CPI -> {
                "참여하기"
            }
            else -> {
                this.getString(R.string.zenrovel_string_button_offerwall_confirm).format(res.reward)
            }
        }
        // Confirm goes through the age check, the ADID lookup and the click request inside
        // requestOfferWallClick.
        binding.avtCpOvaButtonConfirm.setOnClickListener {
            this.requestOfferWallClick(res = res)
        }

        // bind button(검증) -----------------------------------------------------
        binding.avtCpOvaButtonValidate.toVisible(res.productID == OfferWallProductType.CPI)
        binding.avtCpOvaButtonValidate.text = this.getString(R.string.zenrovel_string_button_offerwall_validate)
            .format(res.reward)
        binding.avtCpOvaButtonValidate.setOnClickListener(ValidateClickListener(this, res))
    }

    /**
     * Hides the inquiry link first, then shows it only for PARTICIPATE or COMPLETED_NOT_REWARDED
     * journeys that have a click time. executeRewardInquiry relies on that click-time check when
     * it is reached through this link, because it uses clickDateTime with !!.
     */
    private fun checkInquiryStatus(entity: ResOfferWallImpression) {
        binding.avtCpOvaTvRewardInquiry.toVisible(false)
        if (entity.journeyState != OfferWallJourneyType.PARTICIPATE && entity.journeyState != OfferWallJourneyType.COMPLETED_NOT_REWARDED) {
            return
        }
        if (entity.clickDateTime == null) return
        binding.avtCpOvaTvRewardInquiry.toVisible(true)
        binding.avtCpOvaTvRewardInquiry.setOnClickListener(InquiryClickListener(this, entity))
    }

    /**
     * For PARTICIPATE or COMPLETED_NOT_REWARDED, close replaces hide and its listener leads to
     * requestOfferWallClose. Any other state keeps hide as bindView left it and keeps close
     * hidden.
     */
    private fun checkCloseStatus(entity: ResOfferWallImpression) {
        when (entity.journeyState) {
            OfferWallJourneyType.PARTICIPATE, OfferWallJourneyType.COMPLETED_NOT_REWARDED -> {
                binding.avtCpOvaTvHide.toVisible(false)
                binding.avtCpOvaTvClose.toVisible(true)
                binding.avtCpOvaTvClose.setOnClickListener(CloseClickListener(this))
            }
            else -> {
                binding.avtCpOvaTvClose.toVisible(false)
            }
        }
    }

    /**
     * Reports a conversion with the impression's advertise ID, its click ID and the device ADID.
     * On success, a confirm dialog returns COMPLETED_REWARDED and finishes once the user confirms.
     * On failure, the error dialog is shown and its callback finishes without setting a result in
     * this method.
     */
    internal fun requestConversion(res: ResOfferWallImpression) {
        val apiCall: (String) -> Unit = { adid ->
            this.loadingDialog.show()
            val reqData = ReqOfferWallConversion(
                res.advertiseID,
                res.clickID,
                adid
            )
            ApiAdvertising.postOfferwallConversion(
                reqEntity = reqData,
                response = object : IEnvelopeCallback<ResVoid> {
                    override fun onFailure(failure: EnvelopeFailure) {
                        loadingDialog.dismiss()
                        failure.showDialog(
                            activity = this@OfferWallViewActivity,
                            callback = {
                                this@OfferWallViewActivity.finish()
                            }
                        )
                    }

                    override fun onSuccess(success: ResVoid) {
                        loadingDialog.dismiss()
                        MessageHelper.confirm(
                            activity = this@OfferWallViewActivity,
                            message = this@OfferWallViewActivity.getString(R.string.zenrovel_string_cash_has_been_earned_please_check_your_accumulation_details)
                        ) {
                            // The result is set only when the user confirms the dialog, right
                            // before finishing.
                            val actionParcel = OfferWallActionParcel(
                                pos = parcel?.currentPos ?: 0,
                                state = OfferWallJourneyType.COMPLETED_REWARDED
                            )
                            this@OfferWallViewActivity.setResult(
                                Activity.RESULT_OK,
                                Intent().putExtra("parcel:offerwall-action-result", actionParcel)
                            )
                            this@OfferWallViewActivity.finish()
                        }.show()
                    }
                }
            )
        }

        // The conversion request is built and sent only inside the ADID callback.
        PlatformDeviceManager.requestDeviceADID(this) { apiCall(it) }
    }

    /**
     * Sends a click for this impression and opens the landing URL the server returns. The age
     * check runs first, its callback fetches the ADID, and that callback sends the request, so
     * nothing is posted unless both callbacks fire.
     */
    internal fun requestOfferWallClick(res: ResOfferWallImpression) {
        val callback: (String) -> Unit = {
            this.loadingDialog.show()
            val reqData = ReqOfferWallClick(
                advertiseID = res.advertiseID,
                impressionID = res.impressionID,
                deviceADID = it
            )
            ApiAdvertising.postOfferwallClick(
                reqEntity = reqData,
                response = object : IEnvelopeCallback<ResOfferWallClick> {
                    override fun onFailure(failure: EnvelopeFailure) {
                        loadingDialog.dismiss()
                        // For any of these six server codes, compared ignoring case, the result is
                        // set to NONE with isRecreated and position 0 before the error dialog. Any
                        // other failure leaves whatever result was set earlier.
                        if (
                            failure.serverCode.equals("err_fail_click_not_exists", true) ||
                            failure.serverCode.equals("err_fail_click_invalid", true) ||
                            failure.serverCode.equals("err_fail_click_closed", true) ||
                            failure.serverCode.equals("err_fail_click_exhausted", true) ||
                            failure.serverCode.equals("err_fail_click_already", true) ||
                            failure.serverCode.equals("err_fail_click_not_target", true)
                        ) {
                            val actionParcel = OfferWallActionParcel(
                                pos = 0,
                                state = OfferWallJourneyType.NONE,
                                isRecreated = true
                            )
                            val activity = this@OfferWallViewActivity
                            activity.setResult(
                                Activity.RESULT_OK,
                                Intent().putExtra("parcel:offerwall-action-result", actionParcel)
                            )
                        }
                        // Every failure ends with the error dialog, whose callback finishes the
                        // activity.
                        failure.showDialog(
                            activity = this@OfferWallViewActivity,
                            callback = {
                                this@OfferWallViewActivity.finish()
                            }
                        )
                    }

                    override fun onSuccess(success: ResOfferWallClick) {
                        loadingDialog.dismiss()
                        try {
                            // The flag is set before the result and the landing launch, so that
                            // onResume reloads the impression when the user returns from the
                            // landing page.
                            this@OfferWallViewActivity.isRequestClicked = true

                            // PARTICIPATE with isRecreated false is returned to the caller as soon
                            // as the click succeeds.
                            val actionParcel = OfferWallActionParcel(
                                pos = parcel?.currentPos ?: 0,
                                state = OfferWallJourneyType.PARTICIPATE,
                                isRecreated = false
                            )
                            val activity = this@OfferWallViewActivity
                            activity.setResult(
                                Activity.RESULT_OK,
                                Intent().putExtra("parcel:offerwall-action-result", actionParcel)
                            )

                            // An exception here, such as no activity being able to handle the URL,
                            // goes to the catch below. The catch clears the flag and shows a
                            // failure dialog that finishes the activity when confirmed.
                            this@OfferWallViewActivity.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(success.landingUrl))
                            )
                        } catch (e: Exception) {
                            this@OfferWallViewActivity.isRequestClicked = false
                            MessageHelper.confirm(
                                activity = this@OfferWallViewActivity,
                                message = this@OfferWallViewActivity.getString(R.string.zenrovel_string_failed_to_participate_please_try_again)
                            ) {
                                this@OfferWallViewActivity.finish()
                            }.show()
                        }
                    }
                }
            )
        }

        AgeVerifyHelper.ageVerify(
            context = this,
            callback = {
                PlatformDeviceManager.requestDeviceADID(this, callback)
            }
        )
    }

    /**
     * Asks the server to close this advertisement. On success, it returns COMPLETED_FAILED with
     * the current position and finishes. On failure, it only shows a toast and the screen stays
     * open.
     */
    internal fun requestOfferWallClose() {
        loadingDialog.show()
        ApiAdvertising.postOfferwallClose(
            advertiseID = this.advertiseID,
            response = object : IEnvelopeCallback<ResVoid> {
                override fun onFailure(failure: EnvelopeFailure) {
                    loadingDialog.dismiss()
                    this@OfferWallViewActivity.showToast(R.string.zenrovel_string_advertise_remove_failed_try_again_in_a_few_minute)
                }

                override fun onSuccess(success: ResVoid) {
                    loadingDialog.dismiss()
                    val actionParcel = OfferWallActionParcel(
                        pos = parcel?.currentPos ?: 0,
                        state = OfferWallJourneyType.COMPLETED_FAILED
                    )
                    val activity = this@OfferWallViewActivity
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("parcel:offerwall-action-result", actionParcel)
                    )
                    this@OfferWallViewActivity.finish()
                }
            }
        )
    }

    /**
     * Loads the impression for advertiseID and rebinds the whole screen. It is called from
     * onCreate, from onResume after a successful click, and from onActivityResult for 11002. On
     * failure, the error dialog's callback finishes the activity.
     */
    private fun requestImpression() {
        this.loadingDialog.show()
        ApiAdvertising.postOfferwallImpression(
            advertiseID = this.advertiseID,
            response = object : IEnvelopeCallback<ResOfferWallImpression> {
                override fun onFailure(failure: EnvelopeFailure) {
                    this@OfferWallViewActivity.loadingDialog.dismiss()
                    failure.showDialog(
                        activity = this@OfferWallViewActivity,
                        callback = {
                            this@OfferWallViewActivity.finish()
                        }
                    )
                }

                override fun onSuccess(success: ResOfferWallImpression) {
                    // The loading dialog's dismissal is handed to postMainLooper with 1000L, while
                    // bindView below runs at once.
                    postMainLooper(1000L) {
                        this@OfferWallViewActivity.loadingDialog.dismiss()
                    }
                    this@OfferWallViewActivity.bindView(success)
                }
            }
        )
    }

    /**
     * Acts on the reward inquiry link based on contactState. States 0, 1, 5, 8 and 9 only get a
     * message: 9 shows the complete string, 8 shows the has-answer string, and 0, 1 and 5 show the
     * in-progress string. Any other state may open a new inquiry screen once enough time has
     * passed since the click.
     */
    internal fun executeRewardInquiry(entity: ResOfferWallImpression) {
        when (entity.contactState) {
            0,
            1,
            5,
            8, /* HasAnswer */
            9  /* Complete */ -> {
                when (entity.contactState) {
                    9 -> {
                        MessageHelper.confirm(
                            this, R.string.zenrovel_string_offerwall_reward_contact_complete
                        ).show()
                    }
                    8 -> {
                        MessageHelper.confirm(
                            this, R.string.zenrovel_string_offerwall_reward_contact_has_answer
                        ).show()
                    }
                    else -> {
                        MessageHelper.confirm(
                            this, R.string.zenrovel_string_offerwall_reward_contact_ing
                        ).show()
                    }
                }
            }
            else -> {
                // The wait is 24 hours after the click for CPFL and CPIF and 40 minutes for every
                // other product. For example, a CPI click at 10:00 allows an inquiry from 10:40
                // on, and at 10:39 the 40-minute message is shown instead.
                val systemDateTime = DateTime().millis
                val targetDateTime = when (entity.productID) {
                    OfferWallProductType.CPFL, OfferWallProductType.CPIF -> {
                        // The !! throws if clickDateTime is null. checkInquiryStatus only shows
                        // the link when a click time is set.
                        entity.clickDateTime!!.plusHours(24).millis
                    }
                    else -> {
                        entity.clickDateTime!!.plusMinutes(40).millis
                    }
                }
                if (systemDateTime >= targetDateTime) {
                    // The new inquiry carries the advertise ID and title, with null and 0 in the
                    // other two fields.
                    val parcel = RewardInquiryParcel(
                        entity.advertiseID,
                        null,
                        entity.title,
                        0
                    )
                    // The return skips the not-yet message below.
                    ContactInquiryActivity.startForResult(activity = this, parcel = parcel)
                    return
                }
                MessageHelper.confirm(
                    this,
                    when (entity.productID) {
                        OfferWallProductType.CPFL, OfferWallProductType.CPIF -> {
                            R.string.zenrovel_string_reward_inquiry_message_time_24_hour_not_yet
                        }
                        else -> {
                            R.string.zenrovel_string_reward_inquiry_message_time_40_minute_not_yet
                        }
                    }
                ).show()
            }
        }
    }

    // lifecycle
    override fun onDestroy() {
        super.onDestroy()
        // The banner view follows the activity's lifecycle: it is released here and paused and
        // resumed in onPause and onResume.
        binding.avtCpFmfLinearBannerView.release()
    }

    override fun onPause() {
        super.onPause()
        binding.avtCpFmfLinearBannerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.avtCpFmfLinearBannerView.onResume()
        // The flag is cleared before the request, so a single return from the landing page reloads
        // the impression only once.
        if (this.isRequestClicked) {
            this.isRequestClicked = false
            this.requestImpression()
        }
    }
}
