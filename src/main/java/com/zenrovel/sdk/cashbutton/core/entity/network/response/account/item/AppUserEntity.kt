package com.zenrovel.sdk.cashbutton.core.entity.network.response.account.item

import com.zenrovel.sdk.cashbutton.core.entity.base.UserGenderType
import com.zenrovel.sdk.cashbutton.core.entity.base.UserStateType

/** The user's profile in this app; built with appNickname, read as nickname. */
internal data class AppUserEntity(
    val appID: String,
    val appNickname: String,
    val gender: UserGenderType,
    val birthDate: String,
    val state: UserStateType,
    val inviteCode: String
) {
    val nickname: String get() = appNickname
}
