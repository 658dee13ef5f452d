/*
 * Gates account-bound actions for guest users. verifyAccount runs the callback at once for
 * non-guest providers; otherwise it shows a confirm dialog whose message depends on the action
 * type. That dialog's create button opens AccountRegisterActivity. For ACQUIRE_CASH, guests see
 * the dialog only when the cash balance is a whole multiple of 1000, and any other balance runs
 * the callback instead. Neither dialog button invokes the callback.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity

internal object VerifyAccountLinkHelper {

    /**
     * Maps each action type to its string resource. The when is an exhaustive expression over the
     * enum, so adding a constant requires a new branch here.
     */
    private fun makeDialogMessage(activity: Activity, actionType: VerifyAccountActionType): String {
        return when (actionType) {
            VerifyAccountActionType.PICK -> activity.getString(R.string.zenrovel_string_verify_account_action_pick)
            VerifyAccountActionType.PURCHASE -> activity.getString(R.string.zenrovel_string_verify_account_action_purchase)
            VerifyAccountActionType.BARCODE -> activity.getString(R.string.zenrovel_string_verify_account_action_barcode)
            VerifyAccountActionType.BANKING -> activity.getString(R.string.zenrovel_string_verify_account_action_banking)
            VerifyAccountActionType.CONTACT_REWARD -> activity.getString(R.string.zenrovel_string_verify_account_action_contact_reward)
            // Integer division followed by multiplication floors the balance to whole thousands,
            // e.g. 2500 becomes 2000. Under verifyAccount's gate this branch runs only when the
            // balance is already a multiple, so 3000 stays 3000.
            VerifyAccountActionType.ACQUIRE_CASH -> activity.getString(R.string.zenrovel_string_verify_account_action_acquire_1000_cash).format(AppDataStore.Cash.getBalance() / 1000 * 1000)
            VerifyAccountActionType.INVITE_FRIEND -> activity.getString(R.string.zenrovel_string_verify_account_action_invite_friend)
            VerifyAccountActionType.INPUT_INVITE_CODE -> activity.getString(R.string.zenrovel_string_verify_account_action_invite_input_code)
            VerifyAccountActionType.COPY_INVITE_CODE -> activity.getString(R.string.zenrovel_string_verify_account_action_copy_invite_code)
        }
    }

    private fun showLinkDialog(activity: Activity, actionType: VerifyAccountActionType) {
        MessageDialogHelper.determine(
            activity,
            makeDialogMessage(activity, actionType),
            R.string.zenrovel_string_button_create,
            R.string.zenrovel_string_button_cancel,
            {
                AccountRegisterActivity.start(activity, false)
            },
            {}
        ).show()
    }

    fun verifyAccount(
        activity: Activity,
        actionType: VerifyAccountActionType,
        callback: () -> Unit = {}
    ) {
        // Any non-guest provider skips the dialog entirely and proceeds synchronously.
        if (PrefRepository.Account.providerType != UserProviderType.GUEST) {
            callback()
            return
        }

        if (actionType != VerifyAccountActionType.ACQUIRE_CASH) {
            showLinkDialog(activity, actionType)
        } else {
            // A zero balance also passes this check, since 0 % 1000 == 0, so a guest with no cash
            // sees the dialog.
            if (AppDataStore.Cash.getBalance() % 1000 == 0) {
                showLinkDialog(activity, actionType)
            } else {
                callback()
            }
        }
    }
}
