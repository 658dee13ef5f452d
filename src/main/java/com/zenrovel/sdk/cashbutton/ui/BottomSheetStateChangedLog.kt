/*
 * Formats a log line that pairs the behavior's state, read at call time, with the newly reported
 * state.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class BottomSheetStateChangedLog(
    private val sheet: CashButtonLayout.BehaviorBottomSheet,
    private val newState: Int,
) : () -> String {
    override fun invoke(): String = "CashButtonLayout -> ${sheet.cashButtonLayout.bottomSheetBehavior.state} // $newState"
}
