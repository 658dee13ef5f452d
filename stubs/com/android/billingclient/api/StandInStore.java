// Stand-in for the Play Store's billing service, which these machines lack: its own small catalogue
// (CATALOGUE) and the purchases made on this device, kept in the app's shared preferences. No
// payment can be made here, so every billing flow ends unpaid; only a test's own call to
// payNextBillingFlow lets the next one be paid.
package com.android.billingclient.api;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class StandInStore {
    /** The products on sale. */
    static final SkuDetails[] CATALOGUE = {
            new SkuDetails("1_month_subscribe", BillingClient.SkuType.SUBS, "광고 제거 (1개월 구독)",
                    "지도, 대시보드, 기록 화면의 광고를 모두 없앱니다.", "₩3,300", "₩1,100", 1),
    };

    private StandInStore() {
    }

    /** For tests only: the next billing flow on this device is paid. No start, setting or run path calls it. */
    public static void payNextBillingFlow(Context context) {
        prefs(context).edit().putBoolean("pay_next", true).commit();
    }

    /** The catalogue's products of this type among the ids asked; an unknown id gets nothing. */
    static List<SkuDetails> find(String type, List<String> ids) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails product : CATALOGUE) {
            if (product.type.equals(type) && ids.contains(product.sku)) found.add(product);
        }
        return found;
    }

    /** A billing flow for the product: its new purchase when a test paid for it, else null. */
    static synchronized Purchase buy(Context context, SkuDetails product) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.getBoolean("pay_next", false)) return null;
        JsonObject record = new JsonObject();
        record.addProperty("packageName", context.getPackageName());
        record.addProperty("productId", product.sku);
        record.addProperty("purchaseTime", System.currentTimeMillis());
        record.addProperty("purchaseState", 0);
        record.addProperty("purchaseToken", UUID.randomUUID().toString());
        record.addProperty("acknowledged", false);
        JsonArray records = records(prefs);
        records.add(record);
        prefs.edit().putBoolean("pay_next", false).putString("purchases", records.toString()).commit();
        return new Purchase(record.toString());
    }

    /** The purchases of this type's products made on this device. */
    static synchronized List<Purchase> purchases(Context context, String type) {
        List<Purchase> found = new ArrayList<>();
        for (JsonElement record : records(prefs(context))) {
            String productId = record.getAsJsonObject().get("productId").getAsString();
            for (SkuDetails product : CATALOGUE) {
                if (product.type.equals(type) && product.sku.equals(productId)) found.add(new Purchase(record.toString()));
            }
        }
        return found;
    }

    /** Marks the purchase with this token acknowledged; false when this device holds none. */
    static synchronized boolean acknowledge(Context context, String token) {
        SharedPreferences prefs = prefs(context);
        JsonArray records = records(prefs);
        for (JsonElement record : records) {
            JsonObject purchase = record.getAsJsonObject();
            if (purchase.get("purchaseToken").getAsString().equals(token)) {
                purchase.addProperty("acknowledged", true);
                prefs.edit().putString("purchases", records.toString()).commit();
                return true;
            }
        }
        return false;
    }

    private static JsonArray records(SharedPreferences prefs) {
        return JsonParser.parseString(prefs.getString("purchases", "[]")).getAsJsonArray();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE);
    }
}
