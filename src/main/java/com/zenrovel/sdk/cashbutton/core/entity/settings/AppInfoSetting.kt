package com.zenrovel.sdk.cashbutton.core.entity.settings

internal class AppInfoSetting {
    /** Where the store review prompt sends the user. */
    data class StoreSetting(val url: String)
}
