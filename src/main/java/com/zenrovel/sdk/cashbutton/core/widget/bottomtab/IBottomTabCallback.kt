/*
 * Reports which bottom tab menu type the user selected.
 */
package com.zenrovel.sdk.cashbutton.core.widget.bottomtab

import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType

internal interface IBottomTabCallback {
    fun onSelected(tabMenuType: BottomTabMenuType)
}
