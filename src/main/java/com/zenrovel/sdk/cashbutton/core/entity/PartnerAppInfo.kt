/*
 * Package name, version name and version code of a partner app, all kept as strings.
 */
package com.zenrovel.sdk.cashbutton.core.entity

internal data class PartnerAppInfo(
    val appPackageName: String,
    val appVersionName: String,
    val appVersionCode: String,
)
