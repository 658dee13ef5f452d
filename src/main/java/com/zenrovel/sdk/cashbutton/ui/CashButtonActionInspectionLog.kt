/*
 * Supplies, when invoked, the fixed log text for a failed cash check during the cash button
 * action.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object CashButtonActionInspectionLog : () -> String {
    override fun invoke(): String = "CashButtonInspectionView -> actionCashButton -> hasErrorCashCheck! -> "
}
