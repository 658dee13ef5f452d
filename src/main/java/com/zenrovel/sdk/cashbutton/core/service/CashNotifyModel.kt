/*
 * Holds notification settings, with defaults of notify off, no name and zero icon IDs.
 */
package com.zenrovel.sdk.cashbutton.core.service

import android.content.Context

data class CashNotifyModel constructor(
    val context: Context,
    val allowNotify: Boolean = false,
    val name: String? = null,
    val appIconResourceId: Int = 0,
    val statusIconResourceId: Int = 0
)
