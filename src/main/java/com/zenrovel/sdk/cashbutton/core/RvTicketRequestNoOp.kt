/*
 * Returns an empty lambda that ignores the receivable count, for callers needing no result.
 */
package com.zenrovel.sdk.cashbutton.core

@Suppress("FunctionName")
internal fun RvTicketRequestNoOp(): (Int) -> Unit = {}
