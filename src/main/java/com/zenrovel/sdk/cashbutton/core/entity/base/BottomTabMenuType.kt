/*
 * The bottom menu's tab kinds plus NONE, with no codes attached.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

enum class BottomTabMenuType {
    NONE, OFFERWALL, NEWS, USE, INVENTORY, MORE
}
