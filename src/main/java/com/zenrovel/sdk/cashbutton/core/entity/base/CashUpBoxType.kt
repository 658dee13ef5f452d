/*
 * Two cash-up box kinds, cash box and pop-pop box, without codes.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class CashUpBoxType {
    CASH_BOX, POPPOP_BOX
}
