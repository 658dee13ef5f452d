/*
 * Verification purposes as strings: DEFALUT is "default", RECOVERY is "recovery".
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class VerificationPurposeType(val value: String) {
    DEFALUT("default"),
    RECOVERY("recovery")
}
