package com.selmerex.koreamapv2.renew.ui.payment

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.databinding.ActivityPaymentBindingImpl
import app.ui.common.PurchaseChecker
import com.android.billingclient.api.StandInStore
import com.google.firebase.firestore.FirebaseFirestore
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.idle
import com.selmerex.koreamapv2.renew.ui.idleUntil
import com.selmerex.koreamapv2.renew.ui.payment.activity.PaymentActivity
import com.selmerex.koreamapv2.renew.ui.signInFreshUser
import com.selmerex.koreamapv2.renew.ui.tap
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The subscription screen shows the stand-in store's product. The buy button on the store,
 * where no payment can be made, leaves the user unpaid and records nothing; once the test's own call
 * pays for the next flow, the button's flow acknowledges the purchase, records it as a BillingState
 * under user_info/{uid}/payment_list and ends in the restart dialog (its button restarts the
 * process, so it is not pressed here).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsTheProductAndRecordsOnlyAPaidPurchase() {
        val uid = signInFreshUser()
        val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        val b = activity.binding as ActivityPaymentBindingImpl
        assertTrue(idleUntil { !b.textSecond.text.isNullOrEmpty() })
        assertEquals("광고 제거 (1개월 구독)", b.textThird.text.toString())
        assertEquals("지도, 대시보드, 기록 화면의 광고를 모두 없앱니다.", b.textFirst.text.toString())
        assertTrue(b.textSecond.text.contains("매달 ₩3,300"))
        assertTrue(b.buyButton.text.contains("처음 1달 ₩1,100"))

        val payments = FirebaseFirestore.getInstance().collection("user_info/$uid/payment_list")
        val checker = PurchaseChecker(activity, "1_month_subscribe")
        tap(activity, b.buyButton)
        idle()
        assertFalse(runBlocking { checker.isItemPurchased() })
        assertTrue(runBlocking { payments.get().await() }.isEmpty)
        assertNull(ShadowDialog.getLatestDialog())

        StandInStore.payNextBillingFlow(activity)
        tap(activity, b.buyButton)
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() != null })
        assertTrue(runBlocking { checker.isItemPurchased() })
        val paid = runBlocking { payments.get().await() }.documents.single()
        assertEquals("1_month_subscribe", paid.get("productId"))
        assertEquals(activity.packageName, paid.get("packageName"))
        assertEquals(true, paid.get("acknowledged"))
        assertEquals(paid.id, paid.get("purchaseToken"))

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.dialog_message_payment_restart),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
