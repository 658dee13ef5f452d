/*
 * Gates an action behind a one-time age check. ageVerify answers at once when a stored flag says
 * the user is verified, or when the position does not require the check. Otherwise it shows a
 * single shared input dialog, and a submission from that dialog goes through saveAgeInfo to the
 * server. Repeated calls reuse the dialog that already exists, and the shared reference is cleared
 * in onDismiss so that a later call builds a new one.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.content.Context
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount
import com.zenrovel.sdk.cashbutton.core.widget.dialog.AgeVerifyInputDialog

object AgeVerifyHelper {
    const val NAME = "AgeVerifyHelper"

    /**
     * Kept across calls so that only one dialog instance exists at a time, and set back to null
     * only from the dialog's onDismiss callback.
     */
    internal var ageVerifyInputDialog: AgeVerifyInputDialog? = null
    private var isShow: Boolean = false

    enum class Position {
        CASH_BUTTON, CASH_TICKET, BOX, ETC
    }

    /**
     * Posts the entered value. On success it sets the verified flag, stores the first four
     * characters as the birth year (for example "19901231" gives "1990"), refreshes the profile
     * flow and the benefit helper, and then reports false. On failure it only shows a toast and
     * never invokes callback.
     */
    internal fun saveAgeInfo(context: Context, age: String, callback: (Boolean) -> Unit) {
        ApiAccount.postUserAge(age, object : IEnvelopeCallback<ResVoid> {
            override fun onSuccess(success: ResVoid) {
                PrefRepository.Account.ageVerified = true
                PrefRepository.Account.birthYear = age.take(4)
                Flower.profileUpdate()
                ZenviTecBenefitHelper.init(context)
                callback.invoke(false)
            }

            override fun onFailure(failure: EnvelopeFailure) {
                failure.showToast(context)
            }
        })
    }

    fun ageVerify(
        context: Context,
        position: Position = Position.ETC,
        callback: (Boolean) -> Unit,
    ) {
        // Passing the trailing lambda selects the four-parameter overload, so this call does not
        // resolve back to itself.
        ageVerify(context, position, callback) {}
    }

    fun ageVerify(
        context: Context,
        position: Position = Position.ETC,
        callback: (Boolean) -> Unit,
        dismissCallback: () -> Unit = {},
    ) {
        // Only the three named positions defer to the configured flag. ETC always demands
        // verification, so a caller that gives no position is checked unless the user is already
        // verified.
        val needAgeVerification = when (position) {
            Position.CASH_BUTTON,
            Position.CASH_TICKET,
            Position.BOX,
            -> AppConstants.Account.needAgeVerification

            Position.ETC,
            -> true

        }
        LogTracer.i {
            "$NAME -> position : $position needAgeVerification : $needAgeVerification"
        }
        when {
            // A saved verification takes precedence over the position rule and reports false. An
            // unverified user at a position that needs no check gets true instead.
            PrefRepository.Account.ageVerified -> {
                callback.invoke(false)
            }

            needAgeVerification.not() -> {
                return callback.invoke(true)
            }

            else -> {

                if (ageVerifyInputDialog == null) {
                    ageVerifyInputDialog =
                        AgeVerifyInputDialog(
                            ctx = context,
                            iPopupAction = object : AgeVerifyInputDialog.IPopupAction {
                                override fun onAgeVerify(
                                    dialog: AgeVerifyInputDialog,
                                    birthDay: String,
                                ) {
                                    // The dialog is dismissed only after a successful save, and
                                    // the caller then receives the value that saveAgeInfo passed
                                    // on.
                                    saveAgeInfo(context, birthDay) {
                                        dialog.dismiss()
                                        callback.invoke(it)
                                    }
                                }

                                override fun onDismiss() {
                                    ageVerifyInputDialog = null
                                    dismissCallback.invoke()

                                }
                            }
                        )
                }
                // Showing is skipped when the reused dialog is already visible, so repeated calls
                // do not show it twice.
                ageVerifyInputDialog?.let {
                    if (it.isShowing.not()) {
                        ageVerifyInputDialog?.show()
                    }
                }
            }
        }
    }
}
