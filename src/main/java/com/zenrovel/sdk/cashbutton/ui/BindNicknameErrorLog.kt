/*
 * Builds, when invoked, a log line with the message of an exception raised while binding the
 * nickname.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class BindNicknameErrorLog(private val e: Exception) : () -> String {
    override fun invoke(): String {
        return "CashButtonLayout -> bindNickname -> { Exception: ${e.message} }"
    }
}
