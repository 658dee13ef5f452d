/*
 * Shows a screen where the user picks male or female and saves that choice to their account. On
 * create it reads the stored gender from PrefRepository, sets the confirm button's enabled state
 * and paints both option tiles. Each tile tap updates userGenderType, re-gates the button and
 * repaints. Confirm calls ApiAccount.putMe behind a loading dialog. On success it stores the
 * gender locally, shows a toast and finishes; on failure it shows the error dialog and finishes
 * when that closes.
 */
package com.zenrovel.sdk.cashbutton.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.graphics.toColorInt
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.network.request.account.ReqUser
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyProfileGenderActivityBinding
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

class ProfileGenderActivity : AppBaseActivity<AvtcbLyProfileGenderActivityBinding>(), View.OnClickListener {

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE

    /**
     * Current selection, which starts as NONE until onCreate copies in the stored value; writes go
     * through setUserGenderType so the confirm button's enabled state stays in step with it.
     */
    private var userGenderType: UserGenderType = UserGenderType.NONE
    /**
     * Repaints both tiles from userGenderType. The selected tile gets the highlighted background,
     * the "on" icon and white text, and the other tile gets the grey background, the "off" icon
     * and grey text. NONE, or any other value, greys out both. Nothing redraws on its own, so this
     * must run after every selection change.
     */
    private fun bindProfileGender() {
        when (this.userGenderType) {
            UserGenderType.MALE -> {
                binding.avtCpPgaLyGenderMale.setBackgroundResource(R.drawable.avtcb_shp_circle_0091ea)
                binding.avtCpPgaIvGenderMale.setImageResource(R.drawable.avtcb_vd_male_on)
                binding.avtCpPgaTvGenderMale.setTextColor("#FFFFFF".toColorInt())
                binding.avtCpPgaLyGenderFemale.setBackgroundResource(R.drawable.avtcb_shp_circle_ced4db)
                binding.avtCpPgaIvGenderFemale.setImageResource(R.drawable.avtcb_vd_male_off)
                binding.avtCpPgaTvGenderFemale.setTextColor("#99A6B6".toColorInt())
            }
            UserGenderType.FEMALE -> {
                binding.avtCpPgaLyGenderMale.setBackgroundResource(R.drawable.avtcb_shp_circle_ced4db)
                binding.avtCpPgaIvGenderMale.setImageResource(R.drawable.avtcb_vd_male_off)
                binding.avtCpPgaTvGenderMale.setTextColor("#99A6B6".toColorInt())
                binding.avtCpPgaLyGenderFemale.setBackgroundResource(R.drawable.avtcb_shp_circle_0091ea)
                binding.avtCpPgaIvGenderFemale.setImageResource(R.drawable.avtcb_vd_male_on)
                binding.avtCpPgaTvGenderFemale.setTextColor("#FFFFFF".toColorInt())
            }
            else -> {
                binding.avtCpPgaLyGenderMale.setBackgroundResource(R.drawable.avtcb_shp_circle_ced4db)
                binding.avtCpPgaIvGenderMale.setImageResource(R.drawable.avtcb_vd_male_off)
                binding.avtCpPgaTvGenderMale.setTextColor("#99A6B6".toColorInt())
                binding.avtCpPgaLyGenderFemale.setBackgroundResource(R.drawable.avtcb_shp_circle_ced4db)
                binding.avtCpPgaIvGenderFemale.setImageResource(R.drawable.avtcb_vd_male_off)
                binding.avtCpPgaTvGenderFemale.setTextColor("#99A6B6".toColorInt())
            }
        }
    }

    /**
     * The request carries only the gender in ReqUser. The local pref is written only after the
     * server reports success, so a failed call leaves the stored gender as it was. Both callbacks
     * dismiss the loading dialog first, and both paths end by closing the screen.
     */
    private fun requestAccountUpdate() {
        loadingDialog.show()
        ApiAccount.putMe(
            reqEntity = ReqUser(gender = this@ProfileGenderActivity.userGenderType),
            response = object : IEnvelopeCallback<ResVoid> {
                override fun onSuccess(success: ResVoid) {
                    loadingDialog.dismiss()
                    PrefRepository.Account.gender = this@ProfileGenderActivity.userGenderType
                    showToast("성별이 변경되었습니다.").also {
                        finish()
                    }
                }

                override fun onFailure(failure: EnvelopeFailure) {
                    loadingDialog.dismiss()
                    failure.showDialog(this@ProfileGenderActivity) {
                        finish()
                    }
                }
            }
        )
    }

    /**
     * Keeps selection and button gating together. For example, if the stored gender is NONE when
     * the screen opens, confirm stays disabled until a tile is tapped.
     */
    private fun setUserGenderType(value: UserGenderType) {
        this.userGenderType = value
        binding.avtCpPgaButtonConfirm.isEnabled = (this.userGenderType != UserGenderType.NONE)
    }

    /**
     * A tile tap selects that gender and repaints. Confirm only reaches requestAccountUpdate while
     * enabled, because Android does not deliver clicks to disabled views. A null view or an
     * unknown id falls through and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.avt_cp_pga_ly_gender_male -> {
                this@ProfileGenderActivity.setUserGenderType(UserGenderType.MALE)
                this@ProfileGenderActivity.bindProfileGender()
            }
            R.id.avt_cp_pga_ly_gender_female -> {
                this@ProfileGenderActivity.setUserGenderType(UserGenderType.FEMALE)
                this@ProfileGenderActivity.bindProfileGender()
            }
            R.id.avt_cp_pga_button_confirm -> {
                this@ProfileGenderActivity.requestAccountUpdate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.avtCpPgaHeader.actionBack {
            this@ProfileGenderActivity.finish()
        }
        // State must be set before bindProfileGender so that the first paint reflects the stored
        // gender rather than the NONE default.
        this@ProfileGenderActivity.setUserGenderType(PrefRepository.Account.gender)
        this@ProfileGenderActivity.bindProfileGender()

        binding.avtCpPgaLyGenderMale.setOnClickListener(this@ProfileGenderActivity)
        binding.avtCpPgaLyGenderFemale.setOnClickListener(this@ProfileGenderActivity)

        binding.avtCpPgaButtonConfirm.setOnClickListener(this@ProfileGenderActivity)
    }

    companion object {
        const val CODE = "00100"
        const val NAME = "ProfileGenderActivity"
        /**
         * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen
         * in the task instead of stacking another copy on top. The NONE transition matches
         * activityTransitionType above.
         */
        fun start(activity: Activity) {
            activity.start(
                intent = Intent(activity, ProfileGenderActivity::class.java).apply {
                    this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                },
                activityTransitionType = ActivityTransitionType.NONE.value
            )
        }
    }
}
