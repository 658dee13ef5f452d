/*
 * Ad networks with integer codes: ADFIT is 1, MOBON is 2.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class ADNetworkType(val value: Int) {
    ADFIT(1),
    MOBON(2)
}
