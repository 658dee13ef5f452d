/*
 * Shows a single subscription offer and records completed purchases for the signed-in user. On
 * creation the activity builds and connects a Play Billing client, then queries one subscription
 * SKU and binds it to the layout. When the billing client reports purchase updates, each completed
 * purchase that is not yet acknowledged is acknowledged, saved to Firestore under the user's
 * payment list, and followed by a dialog that restarts the app. The billing client is shared
 * state: it is assigned in initBilling before any callback can use it.
 */
package com.selmerex.koreamapv2.renew.ui.payment.activity

import android.content.Intent
import android.os.Bundle
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.google.firebase.firestore.SetOptions
import com.google.gson.Gson
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.intro.IntroActivity
import com.selmerex.koreamapv2.renew.vo.BillingState
import com.selmerex.koreamapv2.renew.vo.Payment
import app.databinding.ActivityPaymentBinding
import app.region.error.LoginRequiredException
import app.region.ui.action.BindingActivity
import app.payment.sku.QuerySkuDetailsCoroutine
import app.renew.repository.NewUserRepository
import app.ui.dialog.showAlertDialog as showDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import org.koin.android.ext.android.inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.system.exitProcess

class PaymentActivity : BindingActivity<ActivityPaymentBinding>() ,
    PurchasesUpdatedListener {

    /**
     * Koin-injected repository; its dbManager supplies both the current uid and the Firestore
     * instance used for saving purchases.
     */
    private val billingViewModel: NewUserRepository by inject()

    /**
     * Assigned in initBilling, which onCreate calls before any billing callback can reach
     * onPurchasesUpdated.
     */
    lateinit var billingClient:BillingClient

    override fun getLayoutId(): Int
        = R.layout.activity_payment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Billing is set up before the binding is filled, so the client exists once the layout can
        // trigger a purchase.
        initBilling()
        binding.activity = this
        binding.listener = this
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        purchases?.run {
            // The purchases are handled in one coroutine, and exceptions that reach the
            // ExceptionLogger handler are only printed.
            launch(coroutineContext + ExceptionLogger(CoroutineExceptionHandler)) {
                for (purchase in this@run) {
                    // Pending purchases are neither acknowledged nor stored here.
                    if (purchase.purchaseState == Purchase.PurchaseState.PENDING) continue
                    // Already acknowledged purchases are skipped too, so they cause no Firestore
                    // write and no restart dialog.
                    if (!purchase.isAcknowledged){
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                        // The suspending billing-ktx acknowledgePurchase runs on the IO
                        // dispatcher.
                        val ackPurchaseResult = withContext(Dispatchers.IO){
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                        }
                        // The stored record comes from the purchase's raw JSON. It is marked
                        // acknowledged only when the acknowledgement returned OK.
                        val billingState = Gson().fromJson(purchase.originalJson, BillingState::class.java)
                        if (ackPurchaseResult.responseCode == BillingClient.BillingResponseCode.OK){
                            billingState.isAcknowledged = true
                        }
                        //구매 확인 결과를 파이어베이스에 저장
                        val uid = billingViewModel.dbManager.uid
                        // Throwing here ends the whole loop, so later purchases in the same update
                        // are not processed.
                        if (uid.isNullOrBlank()) throw LoginRequiredException()
                        val documentReference = "user_info/${uid}/payment_list"
                        // The document id is the purchase token, and merge keeps any existing
                        // fields the record does not carry.
                        billingViewModel.dbManager.db.collection(documentReference)
                            .document("${billingState.purchaseToken}")
                            .set(billingState, SetOptions.merge())
                            .await()
                        // Agreeing clears this task's activities, starts IntroActivity and then
                        // ends the process.
                        showDialog {
                            setMessage(R.string.dialog_message_payment_restart)
                            setPositiveButton(R.string.dialog_agree_btn){ _, _ ->
                                finishAffinity()
                                startActivity(Intent(this@PaymentActivity, IntroActivity::class.java))
                                exitProcess(0)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initBilling(){
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    launch(coroutineContext) {
                        val skuDetailsParams = SkuDetailsParams.newBuilder()
                            .setSkusList(listOf("1_month_subscribe"))
                            .setType(BillingClient.SkuType.SUBS)
                        val skuQueryResult = withContext(Dispatchers.IO) {
                            QuerySkuDetailsCoroutine(this@PaymentActivity, skuDetailsParams.build())(this)
                        }
                        if (skuQueryResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            val skuResult =
                                skuQueryResult.skuDetailsList?.map { Payment(it) }
                                    ?: emptyList()
                            // Only the first mapped entry is shown, and the single-id query above
                            // means this is the subscription.
                            binding.payment = skuResult.first()
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                if (!this@PaymentActivity::billingClient.isInitialized) initBilling()
            }
        })
    }

    /**
     * Keyed by CoroutineExceptionHandler's key, so the coroutine context treats it as the
     * exception handler.
     */
    class ExceptionLogger(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable): Unit {
            exception.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
