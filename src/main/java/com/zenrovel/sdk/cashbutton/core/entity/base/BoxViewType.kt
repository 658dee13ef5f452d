/*
 * The three box kinds a box view handles, without codes.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class BoxViewType {
    CASH_BOX, POP_POP_BOX, ATTENDANCE_BOX
}
