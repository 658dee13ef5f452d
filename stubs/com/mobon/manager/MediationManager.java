// Stand-in for the Mobon SDK: walks the mediation list of an ad response. Each entry of
// "mediation" ({"name","unit_id"}) is tried in turn; the "mobon" entry (the default when the list
// is absent) answers with the response's own ad data, others have no network here and fail.
package com.mobon.manager;

import android.content.Context;

import com.mobon.sdk.callback.iMobonMediationCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediationManager {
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
        if (!tryCurrent()) {
            next();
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
        if (!"mobon".equals(name)) {
            return false;
        }
        callback.onLoadedAdData(response.toString(), new AdapterObject(name, unitId, null));
        return true;
    }
}
