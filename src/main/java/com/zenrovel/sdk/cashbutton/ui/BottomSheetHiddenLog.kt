/*
 * Gives a fixed log text naming the bottom sheet's hidden state.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object BottomSheetHiddenLog : () -> String {
    override fun invoke(): String = "CashButtonLayout -> BehaviorBottomSheet -> bottomSheet -> STATE_HIDDEN"
}
