package com.zenrovel.sdk.cashbutton.core.entity.base

/** The steps of a box screen; the same steps as PopPopBoxType. */
internal typealias BoxStatusType = PopPopBoxType
