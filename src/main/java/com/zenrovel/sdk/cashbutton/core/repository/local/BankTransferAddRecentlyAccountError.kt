/*
 * Turns an exception from adding a recent bank transfer account into log text, built only when the
 * function is invoked.
 */
package com.zenrovel.sdk.cashbutton.core.repository.local

internal class BankTransferAddRecentlyAccountError(
    private val exception: Exception
) : () -> String {
    override fun invoke(): String {
        return buildString {
            append("PrefRepository -> BankTransfer -> addRecentlyAccount -> Exception -> { error:")
            append(exception.message)
            append(" }")
        }
    }
}
