/*
 * Formats the info log line for a successful PopPopBox user sync, including the raw response
 * value.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.poppopbox.ResPopPopBoxUser

internal fun PopPopBoxSyncRawLog(user: ResPopPopBoxUser) =
    "AppDataStore#PopPopBox -> synchronization -> getPopPopBoxUser -> onSuccess -> ${user.rawValue}"
