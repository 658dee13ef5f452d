/*
 * Runs the gender step of the join flow. Tapping the male or female option restyles both options
 * so that only the chosen one looks selected, stores the choice in gender and enables the next
 * button. Next passes the stored gender to the host AccountRegisterActivity and moves forward to
 * the age step, or shows a confirm dialog asking for a choice if none has been made. The back icon
 * returns to the nickname step. The host activity is taken in onCreate, before onViewCreated sets
 * the listeners that use it.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.join

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyAccountJoinGenderFragmentBinding
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseFragment

class JoinGenderFragment : AppBaseFragment<AvtcbLyAccountJoinGenderFragmentBinding>(),
    View.OnClickListener {

    /**
     * Built in onCreate; only dismissed, inside a try, in onStop and onDestroy.
     */
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Cast from the hosting activity in onCreate, so the host must be AccountRegisterActivity or
     * the cast throws.
     */
    private lateinit var parentActivity: AccountRegisterActivity

    /**
     * Starts as NONE and changes only through the two option taps; after that it can switch
     * between MALE and FEMALE but never returns to NONE.
     */
    private var gender: UserGenderType = UserGenderType.NONE

    companion object {
        const val NAME = "JoinGenderFragment"
        const val CODE = "00000"

        fun createInstance(): JoinGenderFragment = JoinGenderFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding.avtCpAjgfLyGenderMale.setOnClickListener(this)
        this.binding.avtCpAjgfLyGenderFemale.setOnClickListener(this)
        // This code never disables the next button, so it can be tapped before a choice is made;
        // onClick covers that case with a dialog.
        this.binding.avtCpAjgfButtonNext.setOnClickListener(this)

        this.binding.avtCpAjgfIvActionBack.setOnClickListener {
            this.parentActivity.moveJoinNickname(isForward = false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.parentActivity = (this@JoinGenderFragment.activity as AccountRegisterActivity)
        this.loadingDialog = LoadingDialog(this.parentActivity)
    }

    /**
     * One handler serves all three views, told apart by view id; any other id does nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.avt_cp_ajgf_ly_gender_male) {
            // Each branch sets the background, icon and text color of both options, so the result
            // does not depend on which option looked selected before.
            this.binding.avtCpAjgfLyGenderMale.setBackgroundResource(R.drawable.avtcb_shp_circle_0091ea)
            this.binding.avtCpAjgfIvGenderMale.setImageResource(R.drawable.avtcb_vd_male_on)
            this.binding.avtCpAjgfTvGenderMale.setTextColor(Color.parseColor("#FFFFFF"))

            this.binding.avtCpAjgfLyGenderFemale.setBackgroundResource(R.drawable.avtcb_shp_circle_ced4db)
            this.binding.avtCpAjgfIvGenderFemale.setImageResource(R.drawable.avtcb_vd_male_off)
            this.binding.avtCpAjgfTvGenderFemale.setTextColor(Color.parseColor("#99A6B6"))

            this.gender = UserGenderType.MALE
            this.binding.avtCpAjgfButtonNext.isEnabled = true
        } else if (v?.id == R.id.avt_cp_ajgf_ly_gender_female) {
            this.binding.avtCpAjgfLyGenderMale.setBackgroundResource(R.drawable.avtcb_shp_circle_ced4db)
            this.binding.avtCpAjgfIvGenderMale.setImageResource(R.drawable.avtcb_vd_male_off)
            this.binding.avtCpAjgfTvGenderMale.setTextColor(Color.parseColor("#99A6B6"))

            this.binding.avtCpAjgfLyGenderFemale.setBackgroundResource(R.drawable.avtcb_shp_circle_0091ea)
            this.binding.avtCpAjgfIvGenderFemale.setImageResource(R.drawable.avtcb_vd_male_on)
            this.binding.avtCpAjgfTvGenderFemale.setTextColor(Color.parseColor("#FFFFFF"))

            this.gender = UserGenderType.FEMALE
            this.binding.avtCpAjgfButtonNext.isEnabled = true
        } else if (v?.id == R.id.avt_cp_ajgf_button_next) {
            // Catches a tap on next with no option chosen, which is possible whenever the button
            // is enabled before either option is picked.
            if (this.gender != UserGenderType.NONE) {
                this.parentActivity.updateGender(gender)
                this.parentActivity.moveJoinAge(isForward = true)
            } else {
                MessageDialogHelper.confirm(
                    activity = this.parentActivity,
                    message = R.string.zenrovel_string_please_select_a_gender
                ).show()
            }
        }
    }

    /**
     * Dismissed here and again in onDestroy; each call sits in its own try, so an error in either
     * is only logged.
     */
    override fun onStop() {
        super.onStop()
        try {
            this.loadingDialog.dismiss()
            LogTracer.i { "JoinGenderFragment -> LifeCycle -> onStop -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "JoinGenderFragment -> onStop -> dismiss -> error -> $e" }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            this.loadingDialog.dismiss()
            LogTracer.i { "JoinGenderFragment -> LifeCycle -> onDestroy -> loadingDialog:dismiss" }
        } catch (e: Exception) {
            LogTracer.e { "JoinGenderFragment -> onDestroy -> dismiss -> error -> $e" }
        }
    }
}
