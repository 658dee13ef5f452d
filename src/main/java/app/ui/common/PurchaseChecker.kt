/*
 * Answers, as a suspending call, whether the subscription named by itemName is recorded for this
 * app. The call connects the billing client and queries subscription purchases. It then hands the
 * continuation to a listener that parses each purchase's original JSON and resumes the
 * continuation with true or false. Every callback resumes only while the continuation is active,
 * so the first answer wins and later ones have no effect.
 */
package app.ui.common

import android.content.Context
import app.region.error.BillingInactiveException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.gson.Gson
import com.selmerex.koreamapv2.renew.vo.BillingState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PurchaseChecker(val context: Context, val itemName: String) {
    /**
     * Purchase updates pushed to this listener are ignored, because the class reads purchases only
     * by query.
     */
    val billingClient = BillingClient.newBuilder(this.context)
        .enablePendingPurchases()
        .setListener { _, _ ->

        }
        .build()

    /**
     * Each call starts a new connection on the same client. Any setup failure or disconnect gives
     * false, and a matching purchase in state 0 gives true.
     */
    suspend fun isItemPurchased(): Boolean = suspendCancellableCoroutine { cancellableContinuation ->
        billingClient.startConnection(object : BillingClientStateListener {
            // A disconnect that arrives after the answer falls into the else branch, where
            // cancelling an already completed continuation does nothing.
            override fun onBillingServiceDisconnected() {
                if (cancellableContinuation.isActive) cancellableContinuation.resume(false)
                else cancellableContinuation.cancel(BillingInactiveException())
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only subscriptions are queried, so an in-app product with the same id is
                    // reported as not purchased.
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, PurchaseQueryListener(this@PurchaseChecker, cancellableContinuation))
                } else {
                    if (cancellableContinuation.isActive) cancellableContinuation.resume(false)
                    else cancellableContinuation.cancel(BillingInactiveException())
                }
            }
        })
    }

    /**
     * Keeps the checker, whose package name and item name it compares against, and the
     * continuation it resumes.
     */
    private class PurchaseQueryListener(
        private val checker: PurchaseChecker,
        private val cancellableContinuation: CancellableContinuation<Boolean>
    ) : PurchasesResponseListener {
        override fun onQueryPurchasesResponse(
            billingResult: BillingResult,
            purchasesList: MutableList<Purchase>
        ) {
            if (purchasesList.isNotEmpty()) {
                // The loop goes on after resuming. With purchases [other, wanted], the first entry
                // resumes false, and the wanted entry can no longer change the result.
                purchasesList.forEach { purchase ->
                    // Json deserialization
                    val billingState = Gson().fromJson(
                        purchase.originalJson, BillingState::class.java
                    )

                    // A purchase counts only if both the app package and the product id match.
                    if (checker.context.packageName != billingState.packageName || checker.itemName != billingState.productId) {
                        if (cancellableContinuation.isActive) cancellableContinuation.resume(false)
                        else cancellableContinuation.cancel(BillingInactiveException())
                    } else {
                        // 구매 JSON 의 purchaseState 값
                        when (billingState.purchaseState?.toInt()) {
                            // State 0 is the only one that yields true. A state outside 0, 1 and
                            // 2, or a missing one, resumes nothing for that purchase.
                            0 -> {
                                if (cancellableContinuation.isActive) cancellableContinuation.resume(true)
                                else cancellableContinuation.cancel(BillingInactiveException())
                            }
                            2 -> {
                                if (cancellableContinuation.isActive) cancellableContinuation.resume(false)
                                else cancellableContinuation.cancel(BillingInactiveException())
                            }
                            1 -> {
                                if (cancellableContinuation.isActive) cancellableContinuation.resume(false)
                                else cancellableContinuation.cancel(BillingInactiveException())
                            }
                        }
                    }
                }
            } else {
                // An empty list means no subscription purchases are held, so the answer is false.
                if (cancellableContinuation.isActive) cancellableContinuation.resume(false)
                else cancellableContinuation.cancel(BillingInactiveException())
            }
        }
    }
}
