// Stand-in for the Mobon SDK (no registry serves it). The ad network itself is outside: this
// stand-in answers ad requests from its own inventory (the ad items an app or test adds), as
// {"client":[{"target","length","data":[items]}],"mediation":[{"name","unit_id"}]}: up to the
// asked count of items of each network an item names ("adapter", "mobon" when absent), and those
// networks in the inventory's order as the mediation list; an empty inventory means no fill.
// The mobile banner request goes to API_MOBILE_BANNER (a setting) and falls back to the common data.
package com.mobon.sdk;

import android.content.Context;

import ad.banner.internal.AdResponseForwarder;
import ad.banner.internal.MobonAdDataConverter;
import ad.banner.internal.MobonAdRequestCallback;

import com.httpmodule.Call;
import com.mobon.manager.LogPrint;
import com.mobon.sdk.callback.iMobonAdCallback;
import com.mobon.sdk.callback.iMobonCommonAdCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class MobonSDK {
    public static String API_MOBILE_BANNER = System.getProperty("mobon.banner.url", "https://mobon.example/servlet/mobileBanner");
    /** the network's logo and its ad-info page, sent with every response (settings) */
    public static String MOBON_LOGO_URL = System.getProperty("mobon.logo.url", "https://mobon.example/logo.png");
    public static String MOBON_INFO_URL = System.getProperty("mobon.info.url", "https://mobon.example/info");
    /** the ad items every request answers from */
    public static final JSONArray inventory = new JSONArray();
    /** target of the last answered response */
    public static String g = "";
    public Context a_4;

    public MobonSDK(Context context) {
        this.a_4 = context;
    }

    /** Native ad data for the unit: the common response, checked by AdResponseForwarder. */
    public void getMobonAdData(Context context, int count, String unitId, iMobonAdCallback callback) {
        requestCommon(context, unitId, count, new AdResponseForwarder(false, callback));
    }

    /** Ad data in the mobile banner format. */
    public void getMobileBannerAdData(String unitId, iMobonAdCallback callback) {
        new Call(API_MOBILE_BANNER + "?s=" + unitId).enqueue(new MobonAdRequestCallback(this, callback, unitId));
    }

    /** Fallback of a failed mobile banner request: the common data, converted. */
    public static void a(MobonSDK sdk, String unitId, iMobonAdCallback callback) {
        requestCommon(sdk.a_4, unitId, 1, new MobonAdDataConverter(sdk, callback));
    }

    public void onImpression(String viewKey) {
        LogPrint.d("impression", viewKey);
    }

    /** Answers on a background thread with up to count items of the inventory. */
    public static void requestCommon(Context context, final String unitId, final int count, final iMobonCommonAdCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject response;
                try {
                    JSONArray data = new JSONArray();
                    Map<String, Integer> networks = new LinkedHashMap<>();
                    synchronized (inventory) {
                        for (int i = 0; i < inventory.length(); i++) {
                            String network = inventory.getJSONObject(i).optString("adapter", "mobon");
                            int served = networks.containsKey(network) ? networks.get(network) : 0;
                            if (served < Math.max(count, 1)) data.put(inventory.getJSONObject(i));
                            networks.put(network, served + 1);
                        }
                    }
                    response = new JSONObject().put("client", new JSONArray().put(new JSONObject()
                            .put("target", "AD").put("length", data.length()).put("unitId", unitId).put("data", data)
                            .put("mobonLogo", MOBON_LOGO_URL).put("mobonInfo", MOBON_INFO_URL)));
                    if (!networks.isEmpty()) {
                        JSONArray mediation = new JSONArray();
                        for (String network : networks.keySet()) mediation.put(new JSONObject().put("name", network).put("unit_id", unitId));
                        response.put("mediation", mediation);
                    }
                } catch (Exception e) {
                    callback.onLoadedMobonAdData(false, null, String.valueOf(e));
                    return;
                }
                callback.onLoadedMobonAdData(true, response, "");
            }
        }).start();
    }
}
