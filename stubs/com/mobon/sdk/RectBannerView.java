// Stand-in for the Mobon SDK: the rectangle banner. loadAd asks MobonSDK for data and hands it to
// MobonAdDataCallback (mediation), which calls back h (image ad), g (app ad) or b/c (script ad of
// the unit's network); the banner then shows the ad and reports to its listeners.
package com.mobon.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ad.banner.internal.AdLoadSuccessNotifier;
import ad.banner.internal.AdLoadSuccessReporter;
import ad.banner.internal.BackgroundColorTask;
import ad.banner.internal.BannerEventTask;
import ad.banner.internal.ContentWidthFitter;
import ad.banner.internal.ImageLoadListener;
import ad.banner.internal.ImageReadyListener;
import ad.banner.internal.MobonAdDataCallback;
import ad.banner.internal.RectBannerImageListener;
import ad.banner.internal.RectBannerRetryTask;

import com.imgmodule.RequestManager;
import com.mobon.manager.MediationManager;
import com.mobon.manager.Utils;
import com.mobon.sdk.callback.iMobonBannerAdCallback;
import com.mobon.sdk.callback.iMobonBannerCallback;

import org.json.JSONObject;

public class RectBannerView extends RelativeLayout {
    /** view of a mediation adapter */
    public Object A;
    /** background from the image's colour */
    public boolean B;
    public MediationManager E;
    public RequestManager F;
    /** unit id */
    public String G;
    /** image shown */
    public boolean L;
    /** cookies reset */
    public boolean M;
    /** background colour tries */
    public int N;
    public ImageView a_4;
    public TextView b;
    public Context g;
    /** ad layout */
    public RelativeLayout h;
    /** logo */
    public ImageView i;
    public String k = "BANNER";
    /** refresh count */
    public int o;
    /** unit id of an app ad */
    public String q;
    public iMobonBannerCallback r;
    public iMobonBannerAdCallback s;
    /** failures since the last refresh */
    public int t;
    public WebView v;
    /** taken off its parent while the ad is built */
    public boolean z;
    private ViewGroup parentView;

    public RectBannerView(Context context, String unitId) {
        super(context);
        this.g = context;
        this.G = unitId;
        this.F = new RequestManager(context);
        this.h = new RelativeLayout(context);
        addView(h, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdListener(iMobonBannerCallback listener) {
        this.r = listener;
    }

    public void setAdListener(iMobonBannerAdCallback listener) {
        this.s = listener;
    }

    public void loadAd() {
        o++;
        L = false;
        MobonSDK.requestCommon(g, G, 1, new MobonAdDataCallback(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        parentView = (ViewGroup) getParent();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        if (getParent() instanceof ViewGroup) {
            parentView = (ViewGroup) getParent();
        }
    }

    /** An app-install ad: shown like an image ad, on its image's colour; later ads keep that colouring. */
    public void g(String adData) {
        B = true;
        h(adData);
    }

    /** An image ad: image, title and logo; the banner comes back to its parent and reports. */
    public void h(String adData) {
        JSONObject item;
        try {
            item = new JSONObject(adData).getJSONArray("client").getJSONObject(0).getJSONArray("data").getJSONObject(0);
        } catch (Exception e) {
            if (r != null) r.onLoadedAdInfo(false, "No fill");
            if (s != null) s.onLoadedAdInfo(false, "No fill");
            return;
        }
        h.removeAllViews();
        a_4 = new ImageView(g);
        h.addView(a_4, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout contents = new LinearLayout(g);
        contents.setId(R.id.t_contents);
        b = new TextView(g);
        b.setText(item.optString("site_name"));
        contents.addView(b);
        LayoutParams contentsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentsParams.addRule(ALIGN_PARENT_BOTTOM);
        h.addView(contents, contentsParams);
        i = new ImageView(g);
        i.setVisibility(View.INVISIBLE);
        h.addView(i, new LayoutParams(Utils.convertDpToPx(g, 16), Utils.convertDpToPx(g, 16)));
        final String landing = item.optString("purl");
        h.setOnClickListener(v -> {
            Utils.getBrowserPackageName(g, landing, false);
            if (r != null) r.onAdClicked();
            if (s != null) s.onAdClicked(landing, "");
        });
        if (!item.optString("img_logo").isEmpty()) {
            // the logo of an ad on its image's colour only counts as an image shown; another ad's
            // logo has the image loaded again once it is in
            F.load(item.optString("img_logo")).listener(B ? new ImageReadyListener(this) : new ImageLoadListener(this, item)).into(i);
        }
        a(this, item.optString("img"), null);
        h.post(new ContentWidthFitter(this));
        new Handler(Looper.getMainLooper()).post(new BannerEventTask(this));
    }

    /** Loads the ad image; a load that has not answered in 3 s is tried again. */
    public static void a(RectBannerView banner, String imageUrl, ImageView placeholder) {
        banner.F.load(imageUrl).fitCenter().placeholder(new ColorDrawable(Color.WHITE))
                .listener(new RectBannerImageListener(banner, imageUrl, placeholder)).into(banner.a_4);
        new Handler(Looper.getMainLooper()).postDelayed(new RectBannerRetryTask(banner, imageUrl, placeholder), 3000);
    }

    /** Script ad of the "mbadapter" network. */
    public static void b(RectBannerView banner, WebView webView, String unitId) {
        loadScript(banner, webView, unitId, "mbadapter");
        new Handler(Looper.getMainLooper()).post(new AdLoadSuccessNotifier(banner));
    }

    /** Script ad of the "mbmixadapter" network. */
    public static void c(RectBannerView banner, WebView webView, String unitId) {
        loadScript(banner, webView, unitId, "mbmixadapter");
        new Handler(Looper.getMainLooper()).post(new AdLoadSuccessReporter(banner));
    }

    private static void loadScript(RectBannerView banner, WebView webView, String unitId, String adapter) {
        webView.loadDataWithBaseURL(Url.DOMAIN_PROTOCOL + "www.mediacategory.com/",
                "<html><body><div data-adapter=\"" + adapter + "\" data-unit=\"" + unitId + "\"></div></body></html>",
                "text/html", "UTF-8", null);
        banner.h.setVisibility(View.VISIBLE);
        e(banner);
    }

    /** Colours the banner from the drawn ad; tries up to three times before showing it as it is. */
    public static void d(RectBannerView banner, View view) {
        if (banner.N++ < 3) {
            view.setDrawingCacheEnabled(true);
            view.postDelayed(new BackgroundColorTask(banner, view), 300);
        } else {
            banner.h.setVisibility(View.VISIBLE);
        }
    }

    /** The ad is built: the banner goes back to its parent and an image ad reports success. */
    public static void e(RectBannerView banner) {
        if (banner.z && banner.getParent() == null && banner.parentView != null) {
            banner.parentView.addView(banner);
        }
        banner.z = false;
        banner.h.setVisibility(View.VISIBLE);
        if (banner.v == null) {
            if (banner.r != null) banner.r.onLoadedAdInfo(true, "");
            if (banner.s != null) banner.s.onLoadedAdInfo(true, "");
        }
    }
}
