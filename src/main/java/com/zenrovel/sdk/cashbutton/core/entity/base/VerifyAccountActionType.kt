/*
 * The nine account verification action kinds, without codes.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class VerifyAccountActionType {
    PICK, PURCHASE, BARCODE, BANKING, CONTACT_REWARD, ACQUIRE_CASH, INVITE_FRIEND, INPUT_INVITE_CODE, COPY_INVITE_CODE
}
