package com.selmerex.koreamapv2.renew.ui.payment

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.App
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.idleUntil
import com.selmerex.koreamapv2.renew.ui.payment.activity.PaymentActivity
import com.selmerex.koreamapv2.renew.ui.signInFreshUser
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A21: with no billing service the subscription screen shows no price and nothing is paid; a
 * purchase handed to the screen by the billing callback (the test's own call) is acknowledged
 * through the billing client, recorded as a BillingState under user_info/{uid}/payment_list, and
 * ends in the restart dialog (its button restarts the process, so it is not pressed here). A
 * pending purchase is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun purchase(token: String, state: Int) = Purchase(
        """{"orderId":"GPA.$token","packageName":"com.selmerex.koreamapv2","productId":"1_month_subscribe",""" +
            """"purchaseTime":1600000000000,"purchaseState":$state,"purchaseToken":"$token","acknowledged":false}""",
        "signature"
    )

    @Test
    fun recordsAPurchaseAndAsksToRestart() {
        val uid = signInFreshUser()

        val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Unpaid and no price: the billing service never answered.
        assertFalse(App.isPurchased)
        assertTrue(activity.binding.textSecond.text.isNullOrEmpty())

        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        activity.onPurchasesUpdated(ok, listOf(purchase("pending-token", 4), purchase("paid-token", 0)))
        idleUntil { ShadowDialog.getLatestDialog() != null }

        val payments = FirebaseFirestore.getInstance().collection("user_info/$uid/payment_list")
        val paid = runBlocking { payments.document("paid-token").get().await() }
        assertEquals("1_month_subscribe", paid.get("productId"))
        assertEquals("GPA.paid-token", paid.get("orderId"))
        // The acknowledgement went to the billing client, which is not connected here.
        assertEquals(false, paid.get("acknowledged") ?: paid.get("isAcknowledged"))
        assertFalse(runBlocking { payments.document("pending-token").get().await() }.exists())

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.dialog_message_payment_restart),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
