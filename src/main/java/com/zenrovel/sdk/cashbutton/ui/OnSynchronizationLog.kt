/*
 * Gives the fixed log text for the inspection view's synchronization event.
 */
package com.zenrovel.sdk.cashbutton.ui

internal object OnSynchronizationLog : () -> String {
    override fun invoke(): String = "CashButtonInspectionView -> onSynchronization "
}
