/*
 * Shows an inspection notice screen built from CashButtonConfig.inspectionSetting. The notice has
 * a period line, a message that falls back to a default string, and an optional link button that
 * opens an external viewer. When no setting exists, the period line is hidden and the texts keep
 * their layout defaults. The back key is ignored, so the close button is the only way out. The
 * companion start launches the screen with FLAG_ACTIVITY_CLEAR_TOP and no transition.
 */
package com.zenrovel.sdk.cashbutton.ui.inspection

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.databinding.AvtcbLyInspectionActivityBinding
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity

internal class InspectionActivity : AppBaseActivity<AvtcbLyInspectionActivityBinding>() {

    companion object {
        const val CODE = "00000"
        const val NAME = "InspectionActivity"
        fun start(activity: Activity) {
            activity.start(
                Intent(activity, InspectionActivity::class.java).apply {
                    // CLEAR_TOP makes an existing instance in the task come forward with the
                    // activities above it cleared, instead of stacking a second copy.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                },
                ActivityTransitionType.NONE.value
            )
        }
    }

    override val activityTransitionType: ActivityTransitionType
        get() = ActivityTransitionType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val setting = CashButtonConfig.inspectionSetting
        if (setting != null) {
            try {
                // A missing start or end date gives an empty string. The period line is then left
                // as the layout defines it. For example, a start of 03.14 09:00 with a null end
                // sets nothing.
                val startedAt = setting.startDateTime?.toString("MM.dd HH:mm") ?: ""
                val endedAt = setting.endDateTime?.toString("MM.dd HH:mm") ?: ""
                if (startedAt.isNotEmpty() && endedAt.isNotEmpty()) {
                    binding.avtCpIaTvPeriod.text = String.format(
                        getString(R.string.zenrovel_string_inspection_period), startedAt, endedAt
                    )
                    binding.avtCpIaTvPeriod.toVisible(true)
                }
            } catch (e: Exception) {
                // Any exception while formatting the dates hides the period line rather than
                // crashing onCreate.
                binding.avtCpIaTvPeriod.toVisible(false)
            }
            if (setting.message.isNotEmpty()) {
                binding.avtCpIaTvMessage.text = setting.message
            } else {
                binding.avtCpIaTvMessage.setText(R.string.zenrovel_string_inspection_description)
            }

            if (setting.link.isNotEmpty()) {
                binding.avtCpIaButtonLink.toVisible(true)
                binding.avtCpIaButtonLink.setOnClickListener {
                    // open the inspection notice link
                    try {
                        // If no installed activity handles the parsed link, the exception is
                        // swallowed and the tap does nothing.
                        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(setting.link)))
                    } catch (e: ActivityNotFoundException) {
                        // no app on the device can open this link
                    }
                }
            } else {
                binding.avtCpIaButtonLink.toVisible(false)
            }

        } else {
            binding.avtCpIaTvPeriod.toVisible(false)
        }

        binding.avtCpIaButtonClose.setOnClickListener {
            this.finish()
        }
    }

    /**
     * super is never called, so the back key does nothing and the user must press close.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // back key is disabled during inspection
    }
}
