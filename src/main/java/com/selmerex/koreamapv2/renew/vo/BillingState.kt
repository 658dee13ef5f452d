/*
 * Mutable purchase record whose fields all default to null, zero or false, so an empty instance
 * can be filled in later.
 */
package com.selmerex.koreamapv2.renew.vo

data class BillingState(
    var orderId: String? = null,
    var packageName: String? = null,
    var productId: String? = null,
    var purchaseTime: Long = 0,
    var purchaseState: String? = null,
    var purchaseToken: String? = null,
    var isAutoRenewing: Boolean = false,
    var isAcknowledged: Boolean = false
)
