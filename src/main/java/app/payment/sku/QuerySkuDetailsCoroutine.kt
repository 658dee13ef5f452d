package app.payment.sku

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.selmerex.koreamapv2.renew.ui.payment.activity.PaymentActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class QuerySkuDetailsCoroutine(
    private val activity: PaymentActivity,
    private val skuParams: SkuDetailsParams
) {
    suspend operator fun invoke(scope: CoroutineScope): SkuDetailsResult {
        // 결제 클라이언트
        val billingClient: BillingClient = activity.billingClient

        // SKU 유형 설정
        val skuType = skuParams.skuType
            ?: throw IllegalArgumentException("SKU type must be set")

        // SKU 목록 설정
        val skuList = skuParams.skusList
            ?: throw IllegalArgumentException("SKU list or SkuWithOffer list must be set")

        // 코루틴을 일시 중지하고 이후에 결과를 제공하는 데 사용할 객체 생성
        val deferred = CompletableDeferred<SkuDetailsResult>()

        // deferred 의 결과를 결정하는 리스너로 조회
        billingClient.querySkuDetailsAsync(skuParams) { billingResult, skuDetailsList ->
            deferred.complete(SkuDetailsResult(billingResult, skuDetailsList))
        }

        return deferred.await()
    }
}
