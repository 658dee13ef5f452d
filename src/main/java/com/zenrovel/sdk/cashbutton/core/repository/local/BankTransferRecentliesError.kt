/*
 * On invoke, builds log text for an exception raised while reading recent bank transfer accounts.
 */
package com.zenrovel.sdk.cashbutton.core.repository.local

internal class BankTransferRecentliesError(
    private val exception: Exception
) : () -> String {
    override fun invoke(): String {
        return buildString {
            append("PrefRepository -> BankTransfer -> recentlyAccounts -> Exception -> { error:")
            // A null message is written as the text null.
            append(exception.message)
            append(" }")
        }
    }
}
