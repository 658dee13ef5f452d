/*
 * Wraps a billing SkuDetails as a list item and builds Korean price messages from its regular and
 * introductory prices.
 */
package com.selmerex.koreamapv2.renew.vo

import com.android.billingclient.api.SkuDetails

data class Payment(val item : SkuDetails) : IListable {
    fun displayItemPrice() = "* 최초 결제가 아니신 분들은 \n" +
            "정가 : 매달 ${item.price} 이 청구됩니다."

    fun displayItemPriceCase1() = "최초 결재시 ${item.introductoryPrice} 의 금액이 적용됩니다."

    fun displayItemPriceCase2() = "2번째 결재일 부터 ${item.price} 이 청구됩니다."

    fun displayItemPriceCase3() = "지금 할인된 가격\n처음 ${item.introductoryPriceCycles}달 ${item.introductoryPrice}\n으로 광고를 제거해보세요."

    /**
     * True when the SKU has a non-empty introductory price.
     */
    fun isIntroduction() : Boolean = item.introductoryPrice.isNotEmpty()
}
