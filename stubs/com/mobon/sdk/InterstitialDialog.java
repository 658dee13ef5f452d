// Stand-in for the Mobon SDK: the interstitial dialog. loadAd asks MobonSDK for data and hands it
// to InterstitialAdDataCallback (mediation); show renders the cached ad (a script ad shows in its
// web view instead): its image, which opens the landing page, its title and a close button; a FULL
// one fills the screen.
package com.mobon.sdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.banner.internal.AdLoadedNotifier;
import ad.banner.internal.BaconListCallback;
import ad.banner.internal.InterstitialAdDataCallback;
import ad.banner.internal.InterstitialImageChecker;
import ad.banner.internal.InterstitialLoadedNotifier;

import com.httpmodule.Call;
import com.imgmodule.RequestManager;
import com.imgmodule.load.DataSource;
import com.imgmodule.load.engine.ImageModuleException;
import com.imgmodule.request.RequestListener;
import com.imgmodule.request.target.Target;
import com.mobon.manager.AdapterObject;
import com.mobon.manager.MediationManager;
import com.mobon.manager.SpManager;
import com.mobon.manager.Utils;
import com.mobon.sdk.callback.iMobonInterstitialAdCallback;

import org.json.JSONObject;

public class InterstitialDialog extends Dialog implements View.OnClickListener {
    public static String API_BACON_URL_LIST = System.getProperty("mobon.bacon.url", "https://mobon.example/servlet/baconList");
    public Context a;
    /** ad layout */
    public LinearLayout b;
    public iMobonInterstitialAdCallback d;
    /** type, Key.INTERSTITIAL_TYPE */
    public String e = Key.INTERSTITIAL_TYPE.NORMAL.toString();
    /** unit id of an app-install (bacon) ad */
    public String j;
    public AdapterObject l;
    public WebView n;
    public MediationManager o;
    /** success reported */
    public boolean p;
    /** failure reported */
    public boolean q;
    /** unit id */
    public String r = "";
    /** cookies reset */
    public boolean s;
    private String landingUrl;

    public InterstitialDialog(Context context) {
        super(context);
        this.a = context;
    }

    public InterstitialDialog setType(Key.INTERSTITIAL_TYPE type) {
        this.e = type.toString();
        return this;
    }

    public InterstitialDialog setUnitId(String unitId) {
        this.r = unitId;
        return this;
    }

    public InterstitialDialog build() {
        b = new LinearLayout(a);
        b.setOrientation(LinearLayout.VERTICAL);
        setContentView(b);
        if (e.equals(Key.INTERSTITIAL_TYPE.FULL.toString())) {   // a full-screen ad: its window fills the screen
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return this;
    }

    public void setAdListener(iMobonInterstitialAdCallback listener) {
        this.d = listener;
    }

    public void loadAd() {
        p = false;
        q = false;
        MobonSDK.requestCommon(a, r, 1, new InterstitialAdDataCallback(this, true));
    }

    @Override
    public void show() {
        if (isShowing()) {   // shown already: a later success report keeps what is shown
            return;
        }
        super.show();
        String cached = SpManager.getString(a, "Key.INTERSTITIAL_CACHE_DATA");
        if (n == null && !TextUtils.isEmpty(cached)) {
            try {
                m(new JSONObject(cached), false);
            } catch (Exception e) {
                dismiss();
                return;
            }
        }
        if (d != null) {
            d.onOpened();
        }
    }

    public void close() {
        dismiss();
    }

    /** Shows the first ad item of the data: its image opens the landing page; an app-install ad's
     *  image (its icon) is checked once loaded. */
    public void m(JSONObject data, boolean bacon) {
        JSONObject item = data.optJSONArray("client").optJSONObject(0).optJSONArray("data").optJSONObject(0);
        if (b == null) {
            build();
        }
        b.removeAllViews();
        ImageView image = new ImageView(a);
        image.setOnClickListener(this);
        landingUrl = item.optString("purl");
        b.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.convertDpToPx(a, 250)));
        TextView title = new TextView(a);
        title.setText(new AdItem(a, "AD", item).title);
        title.setPadding(Utils.convertDpToPx(a, 16), Utils.convertDpToPx(a, 8), Utils.convertDpToPx(a, 16), 0);
        b.addView(title);
        Button close = new Button(a);
        close.setId(android.R.id.closeButton);
        close.setText(R.string.mobon_close);
        close.setOnClickListener(this);
        b.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.convertDpToPx(a, 48)));
        RequestManager.Builder load = new RequestManager(a).load(item.optString("img")).fitCenter().placeholder(new ColorDrawable(0xFF3F51B5));
        if (bacon) {
            load.listener(new l(this, item.optString("pcode"), item.optString("img"), image));
        }
        load.into(image);
    }

    /** An app-install (bacon) ad: needs the bacon list, fetched when absent. */
    public void j(String adData) {
        SpManager.setString(a, "Key.BACON_AD_DATA", adData);
        if (TextUtils.isEmpty(SpManager.getString(a, "Key.BACON_URL_LIST_DATA"))) {
            new Call(API_BACON_URL_LIST).enqueue(new BaconListCallback(this));
        } else {
            loadBaconAd();
        }
    }

    public void loadBaconAd() {
        try {
            m(new JSONObject(SpManager.getString(a, "Key.BACON_AD_DATA")), true);
            new Handler(Looper.getMainLooper()).post(new InterstitialLoadedNotifier(this));
        } catch (Exception e) {
            if (d != null && !q) {
                q = true;
                d.onLoadedAdInfo(false, "No fill");
            }
        }
    }

    /** An installed-app icon was stored: counts it. */
    public static void d(InterstitialDialog dialog) {
        SpManager.setLong(dialog.a, "Key.INSTALL_ICON_COUNT", SpManager.getLong(dialog.a, "Key.INSTALL_ICON_COUNT") + 1);
    }

    /** Loads the script ad of the "mbadapter" network for the unit. */
    public static void g(InterstitialDialog dialog, WebView webView, String unitId) {
        loadScript(dialog, webView, unitId, "mbadapter");
    }

    /** Loads the script ad of the "mbmixadapter" network for the unit. */
    public static void h(InterstitialDialog dialog, WebView webView, String unitId) {
        loadScript(dialog, webView, unitId, "mbmixadapter");
    }

    private static void loadScript(InterstitialDialog dialog, WebView webView, String unitId, String adapter) {
        webView.loadDataWithBaseURL(Url.DOMAIN_PROTOCOL + "www.mediacategory.com/",
                "<html><body><div data-adapter=\"" + adapter + "\" data-unit=\"" + unitId + "\"></div></body></html>",
                "text/html", "UTF-8", null);
        new Handler(Looper.getMainLooper()).post(new AdLoadedNotifier(dialog));
    }

    @Override
    public void onClick(View v) {
        if (v instanceof ImageView) {
            Utils.getBrowserPackageName(a, landingUrl, false);
            if (d != null) {
                d.onClickEvent(Key.INTERSTITIAL_KEYCODE.ADCLICK);
            }
        } else {
            if (d != null) {
                d.onClickEvent(Key.INTERSTITIAL_KEYCODE.CLOSE);
                d.onClosed();
            }
            dismiss();
        }
    }

    /** Icon loader of an app-install ad: once the icon shows, InterstitialImageChecker checks it. */
    public static class l implements RequestListener {
        public final InterstitialDialog dialog;
        /** package of the advertised app */
        public final String b;
        /** icon url */
        public final String c;
        public final ImageView d;

        public l(InterstitialDialog dialog, String b, String c, ImageView d) {
            this.dialog = dialog;
            this.b = b;
            this.c = c;
            this.d = d;
        }

        @Override
        public boolean onLoadFailed(ImageModuleException e, Object model, Target target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            new Handler(Looper.getMainLooper()).post(new InterstitialImageChecker(this));
            return false;
        }
    }
}
