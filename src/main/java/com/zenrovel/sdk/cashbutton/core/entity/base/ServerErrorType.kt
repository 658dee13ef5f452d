/*
 * Maps server error code strings to enum constants, and both the lookup and the equals overload
 * ignore letter case.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class ServerErrorType(val value: String) {

    NONE(""),
    UNAUTHORIZED("unauthorized"),
    INVALID_PARAMETER("invalidparameter"),
    NOT_EXISTS_USER("err_not_exists_user"),
    NOT_SUPPORT_PROVIDER("err_not_support_provider"),
    FAIL_INQUIRY_PROVIDER_USER("err_fail_inquiry_provider_user"),
    DORMANCY_USER("err_dormancy_user"),
    BLOCKED_USER("err_blocked_user"),
    WITHDRAW_USER("err_withdraw_user"),
    FAIL_LOGIN("err_fail_login");

    fun equals(other: String): Boolean {
        return this.value.equals(other, true)
    }

    companion object {
        fun from(value: String): ServerErrorType {
            // For example, "ERR_BLOCKED_USER" gives BLOCKED_USER, while any code with no matching
            // value falls back to NONE.
            return ServerErrorType.values().firstOrNull { it.value.equals(other = value, true) } ?: NONE
        }
    }
}
