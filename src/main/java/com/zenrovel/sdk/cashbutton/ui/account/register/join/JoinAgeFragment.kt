/*
 * Join step for the birth year. It accepts exactly four digits whose value lies inclusively within
 * AppConstants.Account.ageRange, then stores the year on AccountRegisterActivity and moves to the
 * email step.
 */
package com.zenrovel.sdk.cashbutton.ui.account.register.join

import android.text.InputType
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.ui.account.FormFragment
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity

/** Join: the birth year, within AppConstants.Account.ageRange. */
class JoinAgeFragment : FormFragment() {

    companion object {
        fun createInstance() = JoinAgeFragment()
    }

    override val title = "태어난 해를 입력해 주세요"
    override val hint = "1990"
    override val inputType = InputType.TYPE_CLASS_NUMBER

    override fun isValid(value: String): Boolean {
        // For example, 1990 parses, while 199 or 19a0 returns false before the range check.
        val year = value.takeIf { it.length == 4 }?.toIntOrNull() ?: return false
        return year in AppConstants.Account.ageRange.first..AppConstants.Account.ageRange.second
    }

    override fun onConfirm(value: String) {
        val parentActivity = activity as AccountRegisterActivity
        parentActivity.updateBirthYear(value)
        parentActivity.moveJoinEmail(true)
    }
}
