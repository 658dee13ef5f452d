// Stand-in for the Mobon SDK: a native ad view that shows one ad item and opens its landing page.
package com.mobon.sdk;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.banner.internal.NativeAdClickListener;
import ad.banner.internal.NativeLandingClickListener;

import com.mobon.sdk.callback.iMobonNativeAdCallback;

import org.json.JSONObject;

public class NativeAdView extends LinearLayout {
    public Context a_4;
    public iMobonNativeAdCallback d;
    /** the ad information page */
    public String f_4 = "";

    public NativeAdView(Context context) {
        super(context);
        this.a_4 = context;
        setOrientation(VERTICAL);
    }

    public void setAdListener(iMobonNativeAdCallback listener) {
        this.d = listener;
    }

    public void bind(JSONObject item) {
        removeAllViews();
        TextView title = new TextView(a_4);
        title.setText(item.optString("site_name"));
        title.setOnClickListener(new NativeLandingClickListener(this, item.optString("purl")));
        addView(title);
        f_4 = item.optString("mobonInfo");
        TextView info = new TextView(a_4);
        info.setText("AD");
        info.setOnClickListener(new NativeAdClickListener(this));
        addView(info);
    }
}
