/*
 * Gives the fixed log text written when the bottom sheet expands.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object BottomSheetExpandedLog : () -> String {
    override fun invoke(): String = "CashButtonLayout -> BehaviorBottomSheet -> bottomSheet -> STATE_EXPANDED"
}
