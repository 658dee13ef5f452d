// Stand-in for the Mobon SDK: one ad item of a native ad response, read for display.
package com.mobon.sdk;

import android.content.Context;

import org.json.JSONObject;

public class AdItem {
    public final boolean isAD;
    public final String imgUrl;
    public final String title;
    public final String desc;
    public final String price;
    public final String landingUrl;
    public final String viewKey;

    public AdItem(Context context, String target, JSONObject item) {
        isAD = "AD".equals(target);
        imgUrl = item.optString("img");
        title = item.optString("pcode").isEmpty() ? item.optString("site_name") : item.optString("pnm");
        desc = item.optString("site_desc1");
        price = CommonUtils.getCommaNumeric(item.optString("price"))
                + (context != null ? context.getString(R.string.mobon_won) : "");
        landingUrl = item.optString("purl");
        viewKey = item.optString("increaseViewKey");
    }
}
