/*
 * Unchecked error with a fixed message for an inactive billing state.
 */
package app.region.error

class BillingInactiveException : RuntimeException("BillingManagerCancelException / BillingManager is not active")
