/*
 * Called once per element with its index and JSON object, it maps the six string fields of each
 * accepted element into a BankingRecentlyEntity and appends it to the list it was built with.
 */
package com.zenrovel.sdk.cashbutton.core.repository.local

import com.zenrovel.sdk.cashbutton.core.entity.banking.BankingRecentlyEntity
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import java.util.ArrayList
import org.json.JSONObject

internal class BankTransferRecentliesParser(
    private val list: ArrayList<BankingRecentlyEntity>
) : (Int, JSONObject) -> Unit {
    override fun invoke(index: Int, json: JSONObject) {
        // only the first two stored accounts are kept
        if (index > 1) return
        // Indices 0 and 1 are added and index 2 onward is ignored; the six keys are passed in the
        // constructor's parameter order.
        list.add(
            BankingRecentlyEntity(
                json.toStringValue("bankCode"),
                json.toStringValue("bankName"),
                json.toStringValue("bankIcon"),
                json.toStringValue("imageUrl"),
                json.toStringValue("bankAccountName"),
                json.toStringValue("bankAccountNumber")
            )
        )
    }
}
