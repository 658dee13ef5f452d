/*
 * Settings keys whose string value is read only through get().
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class AppSettingKey(private val value: String) {
    ALL("all");

    fun get(): String = value
}
