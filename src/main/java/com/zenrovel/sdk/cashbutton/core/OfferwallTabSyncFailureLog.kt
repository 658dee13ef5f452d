/*
 * Builds the log line for a failed offerwall tab sync, ending with the failure's raw value.
 */
package com.zenrovel.sdk.cashbutton.core

import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure

internal fun OfferwallTabSyncFailureLog(failure: EnvelopeFailure) =
    "AppDataStore#OfferwallTab -> synchronization -> getOfferwallTabs -> onFailure -> ${failure.rawValue}"
