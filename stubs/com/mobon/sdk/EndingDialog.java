// Stand-in for the Mobon SDK: the app-ending dialog. loadAd asks MobonSDK for data and hands it to
// EndingAdCallback (mediation); show renders the cached ad with "cancel" and "close app" buttons.
package com.mobon.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.banner.internal.EndingAdCallback;

import com.mobon.manager.AdapterObject;
import com.mobon.manager.MediationManager;
import com.mobon.manager.SpManager;
import com.mobon.manager.Utils;
import com.mobon.sdk.callback.iMobonEndingAdCallback;
import com.mobon.sdk.callback.iMobonMediationCallback;

import org.json.JSONObject;

public class EndingDialog extends Dialog {
    public Context a_4;
    public iMobonEndingAdCallback c;
    public AdapterObject i;
    public MediationManager j;
    public iMobonMediationCallback k;
    private String unitId = "";

    public EndingDialog(Context context, String unitId) {
        super(context);
        this.a_4 = context;
        this.unitId = unitId;
    }

    public void setAdListener(iMobonEndingAdCallback listener) {
        this.c = listener;
    }

    public void loadAd() {
        MobonSDK.requestCommon(a_4, unitId, 1, new EndingAdCallback(this, true));
    }

    @Override
    public void show() {
        super.show();
        String cached = SpManager.getString(a_4, "Key.ENDING_CACHE_DATA");
        if (!TextUtils.isEmpty(cached)) {
            try {
                b(new JSONObject(cached), true);
            } catch (Exception e) {
                dismiss();
            }
        }
    }

    /** Shows the first ad item; cached is false when the data comes straight from a request. */
    public void b(JSONObject data, boolean cached) {
        final JSONObject item = data.optJSONArray("client").optJSONObject(0).optJSONArray("data").optJSONObject(0);
        LinearLayout layout = new LinearLayout(a_4);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView ad = new TextView(a_4);
        ad.setText(item == null ? "" : item.optString("site_name"));
        ad.setOnClickListener(v -> {
            Utils.getBrowserPackageName(a_4, item.optString("purl"), false);
            if (c != null) c.onClickEvent(Key.ENDING_KEYCODE.ADCLICK);
        });
        Button cancel = new Button(a_4);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (c != null) c.onClickEvent(Key.ENDING_KEYCODE.CANCEL);
            dismiss();
        });
        Button close = new Button(a_4);
        close.setText(android.R.string.ok);
        close.setOnClickListener(v -> {
            if (c != null) c.onClickEvent(Key.ENDING_KEYCODE.CLOSE);
            dismiss();
            if (a_4 instanceof Activity) ((Activity) a_4).finish();
        });
        layout.addView(ad);
        layout.addView(cancel);
        layout.addView(close);
        setContentView(layout);
        if (!cached && c != null) {
            c.onLoadedAdInfo(item != null, item != null ? "" : "No fill");
        }
    }
}
