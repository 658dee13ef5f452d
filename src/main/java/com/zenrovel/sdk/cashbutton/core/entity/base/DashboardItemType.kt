/*
 * Maps dashboard item type names to enum constants, each of which carries a fixed string value.
 */
package com.zenrovel.sdk.cashbutton.core.entity.base

internal enum class DashboardItemType(val value: String) {
    PURCHASE("구매"),
    PICK("뽑기"),
    OFFERWALL("적립"),
    BANKING("계좌이체"),
    EXCHANGE("전환"),
    DEFAULT_OFFERWALL("캐시적립"),
    DEFAULT_NEWS_PICK("뉴스적립"),
    DEFAULT_CASH("캐시사용"),
    DEFAULT_INVENTORY("보관함"),
    DEFAULT_FRIEND_INVITE("친구초대");

    companion object {

        /**
         * Matches typeName against English names, ignoring case, and never against value, so
         * "Banking" gives BANKING and "invite" gives DEFAULT_FRIEND_INVITE; any other name falls
         * back to OFFERWALL, so no other DEFAULT_ constant is ever returned here.
         */
        fun from(typeName: String): DashboardItemType {
            return when {
                typeName.equals("purchase", true) -> PURCHASE
                typeName.equals("pick", true) -> PICK
                typeName.equals("offerwall", true) -> OFFERWALL
                typeName.equals("banking", true) -> BANKING
                typeName.equals("exchange", true) -> EXCHANGE
                typeName.equals("invite", true) -> DEFAULT_FRIEND_INVITE
                else -> OFFERWALL
            }
        }
    }
}
