/*
 * Item pick kinds by integer code; only NORMAL, code 1.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class ItemPickType(val value: Int) {
    NORMAL(1)
}
