/*
 * A recently used bank account with its bank's display details; isSelected is the only mutable
 * field and defaults to false.
 */
package com.zenrovel.sdk.cashbutton.core.entity.banking

data class BankingRecentlyEntity(
    val bankCode: String,
    val bankName: String,
    val bankIcon: String,
    val imageUrl: String,
    val bankAccountName: String,
    val bankAccountNumber: String,
    var isSelected: Boolean = false
)
