package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class BottomTabMenuType {
    NONE, OFFERWALL, NEWS, USE, INVENTORY, MORE
}
