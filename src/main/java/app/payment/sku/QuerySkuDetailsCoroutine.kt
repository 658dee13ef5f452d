package app.payment.sku

import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.selmerex.koreamapv2.renew.ui.payment.activity.PaymentActivity
import f.f.a.a.a0
import f.f.a.a.d0
import f.f.a.a.f_2
import f.f.a.a.l_2
import f.f.a.a.t
import f.f.a.a.u
import f.k.b.d.g.k.a
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class QuerySkuDetailsCoroutine(
    private val activity: PaymentActivity,
    private val skuParams: l_2
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // 결제 클라이언트
        val billingClient: BillingClient = activity.billingClient

        // SKU 유형 설정
        val skuType = skuParams.a
            ?: throw IllegalArgumentException("SKU type must be set")

        // SKU 목록 설정
        val skuList = skuParams.b
            ?: throw IllegalArgumentException("SKU list or SkuWithOffer list must be set")

        // 코루틴을 일시 중지하고 이후에 결과를 제공하는 데 사용할 객체 생성
        val deferred = CompletableDeferred<Any?>()

        // deferred 의 결과를 결정하는 f_2 객체 생성
        val deferredListener = f_2(deferred)

        (billingClient as BillingClientImpl).let {
            if (!it.isReady) {
                deferredListener.a(t.l, null)
            } else if (TextUtils.isEmpty(skuType)) {
                a.f(
                    "BillingClient", "Please fix the input params. SKU type can't be empty."
                )
                deferredListener.a(t.f, null)
            } else {
                val skuWithOfferList = mutableListOf<u>()

                (skuList as List<String>).forEach { sku ->
                    if (TextUtils.isEmpty(sku)) {
                        throw IllegalArgumentException("SKU must be set.")
                    }
                    skuWithOfferList.add(u(sku))
                }

                it.f(
                    a0(
                        it,
                        skuType,
                        skuWithOfferList,
                        deferredListener
                    ),
                    30000L,
                    d0(deferredListener),
                    it.c()
                ) ?: deferredListener.a(it.e(), null)
            }
        }

        return deferred.await()
    }
}
