/*
 * On invoke, builds log text for an exception raised while reading the offer wall tab list.
 */
package com.zenrovel.sdk.cashbutton.core.repository.local

internal class OfferWallTabListError(
    private val exception: Exception
) : () -> String {
    override fun invoke(): String {
        return buildString {
            append("PrefRepository -> OfferWall -> tabList -> Exception -> { error:")
            append(exception.message)
            append(" }")
        }
    }
}
