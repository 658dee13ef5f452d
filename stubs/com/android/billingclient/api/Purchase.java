// Stand-in for Play Billing's Purchase: one purchase the stand-in store (StandInStore) holds, read
// from its purchase record (the JSON the app parses as BillingState).
package com.android.billingclient.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String originalJson;
    private final JsonObject json;

    Purchase(String originalJson) {
        this.originalJson = originalJson;
        this.json = JsonParser.parseString(originalJson).getAsJsonObject();
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPurchaseToken() {
        return json.get("purchaseToken").getAsString();
    }

    /** The record's purchaseState 2 is a payment still pending; any other is paid. */
    public int getPurchaseState() {
        return json.get("purchaseState").getAsInt() == 2 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return json.get("acknowledged").getAsBoolean();
    }
}
