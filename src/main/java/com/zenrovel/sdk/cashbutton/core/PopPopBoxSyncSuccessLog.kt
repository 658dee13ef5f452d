/*
 * Formats a short success log line that shows only the user's isAvailable value.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.poppopbox.ResPopPopBoxUser

internal fun PopPopBoxSyncSuccessLog(user: ResPopPopBoxUser) =
    "AppDataStore --> PopPopBox --> synchronization --> ${user.isAvailable}"
