package com.zenrovel.sdk.cashbutton.core.entity.settings

import org.joda.time.DateTime

/** The maintenance window the server announces with its inspection answer. */
internal data class InspectionSetting(
    val startDateTime: DateTime?,
    val endDateTime: DateTime?,
    val message: String,
    val link: String
)
