/*
 * OS type with its string value; only ANDROID, as "android".
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class AppOSType(val value: String) {
    ANDROID("android")
}
