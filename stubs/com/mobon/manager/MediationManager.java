// Stand-in for the Mobon SDK: walks the mediation list of an ad response. Each entry of
// "mediation" ({"name","unit_id"}) is tried in turn; the networks the SDK serves itself ("mobon",
// the default when the list is absent, "appbacon", "mbadapter", "mbmixadapter") answer with the
// response's ad items of that network, others have no network here and fail. When the list runs
// out, LoadMediation reports the failure.
package com.mobon.manager;

import android.content.Context;

import com.mobon.sdk.callback.iMobonMediationCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class MediationManager {
    /** the networks this SDK serves itself */
    private static final List<String> SERVED = Arrays.asList("mobon", "appbacon", "mbadapter", "mbmixadapter");
    public final Context context;
    public final String type;
    private JSONObject response;
    private int index;
    private iMobonMediationCallback callback;

    public MediationManager(Context context, JSONObject response, String type) {
        this.context = context;
        this.type = type;
        init(response);
    }

    public void init(JSONObject response) {
        this.response = response;
        this.index = 0;
    }

    public void LoadMediation(iMobonMediationCallback callback) {
        this.callback = callback;
        this.index = 0;
        if (!tryCurrent() && !next()) {
            callback.onAdFailedToLoad("No fill");
        }
    }

    /** Moves to the next adapter; false when none is left (the caller reports no fill). */
    public boolean next() {
        while (++index < adapters().length()) {
            if (tryCurrent()) {
                return true;
            }
        }
        return false;
    }

    private JSONArray adapters() {
        JSONArray list = response != null ? response.optJSONArray("mediation") : null;
        return list != null ? list : new JSONArray().put(new JSONObject());
    }

    private boolean tryCurrent() {
        JSONArray list = adapters();
        if (callback == null || index >= list.length()) {
            return false;
        }
        JSONObject entry = list.optJSONObject(index);
        String name = entry == null ? "mobon" : entry.optString("name", "mobon");
        String unitId = entry == null ? "" : entry.optString("unit_id");
        if (!SERVED.contains(name)) {
            return false;
        }
        callback.onLoadedAdData(itemsOf(name), new AdapterObject(name, unitId, null));
        return true;
    }

    /** The response with only the ad items of the network ("adapter", "mobon" when absent). */
    private String itemsOf(String name) {
        try {
            JSONObject served = new JSONObject(response.toString());
            JSONObject client = served.getJSONArray("client").getJSONObject(0);
            JSONArray items = client.getJSONArray("data"), mine = new JSONArray();
            for (int i = 0; i < items.length(); i++) {
                if (name.equals(items.getJSONObject(i).optString("adapter", "mobon"))) mine.put(items.get(i));
            }
            client.put("data", mine).put("length", mine.length());
            return served.toString();
        } catch (Exception e) {
            return response.toString();
        }
    }
}
