package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid

/**
 * Success message that embeds the tab list the server sent.
 */
internal fun OfferwallTabSyncSuccessLog(tabs: ResVoid) =
    "AppDataStore#OfferwallTab -> synchronization -> getOfferwallTabs -> onSuccess -> ${tabs.rawValue}"
