/*
 * Exercises the SDK's interstitial dialog, its rectangle banner and two of its data fetches under
 * Robolectric, all fed from the shared static MobonSDK.inventory. Each test adds ad items with
 * addAd, starts a load, and polls with await until the callback strings collected in events show
 * the expected outcome. Two tests point a static endpoint field at a local HttpServer and put the
 * old value back in finally. tearDown empties the inventory after every test, and tests also call
 * it between stages so that the next stage sees only its own items.
 */
package ad.banner.internal;

import static com.selmerex.koreamapv2.renew.ui.JobTestSupportKt.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.mobon.manager.SpManager;
import com.mobon.sdk.InterstitialDialog;
import com.mobon.sdk.Key;
import com.mobon.sdk.MobonSDK;
import com.mobon.sdk.RectBannerView;
import com.mobon.sdk.callback.iMobonBannerCallback;
import com.mobon.sdk.callback.iMobonInterstitialAdCallback;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The Mobon inner callbacks as the stand-in hosts call them, over the networks of the mediation list. */
@RunWith(RobolectricTestRunner.class)
public class MobonInternalsTest {
    /**
     * Every listener appends a fixed-format string here; assertions compare exact text such as
     * "loaded false No fill", so changing a format means changing the matching assertions too.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout parent;
    /**
     * Set by interstitial() before the listener can fire, because the listener calls show on this
     * field; each call replaces it, so only the latest dialog is reachable.
     */
    private InterstitialDialog dialog;

    @Before
    public void setUp() {
        // setup() runs the full create/start/resume lifecycle, so the parent set as content view
        // is attached to a live window before any banner is added.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    @After
    public void tearDown() {
        // Locks the same monitor as addAd. Removing index 0 until the length is zero clears items
        // in place, so a later addAd in the same test starts from an empty list.
        synchronized (MobonSDK.inventory) {
            while (MobonSDK.inventory.length() > 0) MobonSDK.inventory.remove(0);
        }
    }

    /** An ad item of a network (null: the SDK's own) in the stand-in's inventory. */
    private static JSONObject addAd(String network, String name) throws Exception {
        JSONObject item = new JSONObject().put("site_name", name).put("img", "https://img.example/a.png")
                .put("purl", "https://shop.example/item").put("pcode", "").put("increaseViewKey", "view-1");
        if (network != null) item.put("adapter", network);
        synchronized (MobonSDK.inventory) {
            MobonSDK.inventory.put(item);
        }
        return item;
    }

    private static String png(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("mobon", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getPath();
    }

    /**
     * Polls for up to 10 s: each round fails with the collected events if the deadline has passed,
     * advances the main looper clock by 20 ms so that delayed posts run, then sleeps 20 ms so work
     * on other threads can finish.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out " + events, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Shows the dialog once it reports a load, as the app's waterfall does. */
    private InterstitialDialog interstitial(Key.INTERSTITIAL_TYPE type) {
        dialog = new InterstitialDialog(activity).setType(type).setUnitId("unit-1").build();
        dialog.setAdListener(new iMobonInterstitialAdCallback() {
            public void onClickEvent(Key.INTERSTITIAL_KEYCODE code) { events.add("click " + code); }
            public void onClosed() { events.add("closed"); }
            public void onLoadedAdInfo(boolean result, String error) {
                events.add("loaded " + result + " " + error);
                // Shows only on a successful load, so "opened" can only follow a "loaded true"
                // event.
                if (result) dialog.show();
            }
            public void onOpened() { events.add("opened"); }
        });
        return dialog;
    }

    private RectBannerView banner() {
        RectBannerView banner = new RectBannerView(activity, "unit-2");
        // A fixed 640x200 size gives the banner a non-zero layout; later assertions check that the
        // banner is detached from or back in this parent.
        parent.addView(banner, new FrameLayout.LayoutParams(640, 200));
        banner.setAdListener(new iMobonBannerCallback() {
            public void onLoadedAdInfo(boolean result, String error) { events.add("banner " + result); }
            public void onAdClicked() { events.add("banner click"); }
        });
        return banner;
    }

    /** A page the web view finished, as the browser reports it. */
    private static void finishPage(WebView web, String url) {
        ShadowWebView shadow = shadowOf(web);
        // A null URL reports the page last loaded into the view as finished; tests pass a concrete
        // URL to report a second page.
        shadow.getWebViewClient().onPageFinished(web, url != null ? url : shadow.getLastLoadedUrl());
    }

    /** An image inside the page that fails to load, as the browser reports it. */
    private static void failImage(WebView web) {
        // isForMainFrame is false, so the error reports a sub-resource of the page rather than the
        // page itself.
        WebResourceRequest image = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://img.example/a.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        shadowOf(web).getWebViewClient().onReceivedError(web, image, new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "host lookup"; }
        });
    }

    private static boolean swallowsDrag(View view) {
        // Sends a lone move event at (5, 5) with no preceding down; the result is whether the view
        // consumed it.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 5, 0));
    }

    @Test
    public void interstitialAndBannerSkipAnAbsentNetworkThenShowAndReport() throws Exception {
        // The first item names a network this app lacks, so both loads must move on to the SDK's
        // own "Shop" item.
        addAd("admob", "Elsewhere");
        addAd(null, "Shop");
        interstitial(Key.INTERSTITIAL_TYPE.FULL).loadAd();
        await(() -> events.contains("opened"));
        assertTrue(SpManager.getString(activity, "Key.INTERSTITIAL_CACHE_DATA").contains("Shop"));
        // Taps through the dialog as the window callback, so the touch reaches the close button
        // through the dialog's own layout.
        tap(dialog, dialog.findViewById(android.R.id.closeButton));
        assertTrue(events.contains("click CLOSE"));
        assertTrue(events.contains("closed"));
        assertFalse(dialog.isShowing());

        RectBannerView banner = banner();
        banner.loadAd();
        await(() -> events.contains("banner true"));
        assertSame(parent, banner.getParent());
        assertEquals("Shop", banner.b.getText().toString());
        banner.h.performClick();
        assertTrue(events.contains("banner click"));
    }

    @Test
    public void scriptAdsLoadInTheirWebViewsAfterTheAuidPage() throws Exception {
        addAd("mbadapter", "");
        interstitial(Key.INTERSTITIAL_TYPE.FULL).loadAd();
        // Waits until the web view exists and a URL has been loaded into it; only then can its
        // finish be reported.
        await(() -> dialog.n != null && shadowOf(dialog.n).getLastLoadedUrl() != null);
        WebView page = dialog.n;
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("www.mediacategory.com/servlet/auid"));
        assertTrue(swallowsDrag(page));
        // Finishing this first page is what leads to the ad HTML being loaded with data and to the
        // dialog opening.
        finishPage(page, null);
        await(() -> events.contains("opened"));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("data-adapter=\"mbadapter\""));
        finishPage(page, "https://www.mediacategory.com/");
        assertEquals(View.VISIBLE, dialog.b.getVisibility());
        dialog.findViewById(com.mobon.sdk.R.id.btn_layout).performClick();
        assertTrue(events.contains("closed"));

        // a banner that showed an app-install ad on its image's colour keeps that colouring
        tearDown();
        addAd("appbacon", "Game").put("img", png(Color.RED)).put("img_logo", png(Color.BLUE));
        RectBannerView banner = banner();
        banner.loadAd();
        await(() -> events.contains("banner true") && banner.getBackground() != null && banner.L);
        assertEquals(Color.RED, ((ColorDrawable) banner.getBackground()).getColor());
        assertEquals("unit-2", banner.q);

        tearDown();
        addAd("mbmixadapter", "");
        // Clearing removes the earlier "banner true", which would otherwise satisfy the next await
        // at once.
        events.clear();
        banner.loadAd();
        await(() -> banner.v != null && shadowOf(banner.v).getLastLoadedUrl() != null);
        assertNull(banner.getParent());
        assertTrue(swallowsDrag(banner.v));
        finishPage(banner.v, null);
        await(() -> events.contains("banner true"));
        assertSame(parent, banner.getParent());
        assertTrue(shadowOf(banner.v).getLastLoadDataWithBaseURL().data.contains("data-adapter=\"mbmixadapter\""));
        // the script page draws nothing here: three tries for its colour, then shown as it is
        finishPage(banner.v, "https://www.mediacategory.com/");
        await(() -> banner.N > 3);
        assertEquals(View.VISIBLE, banner.h.getVisibility());
    }

    @Test
    public void scriptAdsKeepTheirPageWhenAnImageFailsAndAFailedScriptClosesTheDialog() throws Exception {
        addAd("mbadapter", "");
        interstitial(Key.INTERSTITIAL_TYPE.FULL).loadAd();
        await(() -> dialog.n != null && shadowOf(dialog.n).getLastLoadedUrl() != null);
        WebView page = dialog.n;
        finishPage(page, null);
        await(() -> events.contains("opened"));
        // A failed image is not a main-frame error, so the dialog keeps the same page instead of
        // replacing it.
        failImage(page);
        assertSame(page, dialog.n);
        // The console message that the script ad writes on failure is what turns into "No fill"
        // and closes the dialog.
        shadowOf(page).getWebChromeClient().onConsoleMessage("AdapterFailCallback", 1, "");
        assertTrue(events.contains("loaded false No fill"));
        assertFalse(dialog.isShowing());

        tearDown();
        addAd("mbmixadapter", "");
        RectBannerView banner = banner();
        banner.loadAd();
        await(() -> banner.v != null && shadowOf(banner.v).getLastLoadedUrl() != null);
        WebView bannerPage = banner.v;
        finishPage(bannerPage, null);
        await(() -> events.contains("banner true"));
        failImage(bannerPage);
        assertSame(bannerPage, banner.v);
        // The banner likewise reports no failure for a sub-resource error.
        assertFalse(events.contains("banner false"));
    }

    @Test
    public void mobileBannerItemWithoutAPriceFallsBackToTheCommonData() throws Exception {
        // Port 0 lets the system choose a free port; the response has one item carrying only a
        // pcode, so it lacks the price the test name refers to.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mobileBanner", exchange -> {
            byte[] body = "{\"result_code\":200,\"data\":[{\"pcode\":\"com.example.game\"}]}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The endpoint is a static field, so the old value is put back in finally; otherwise later
        // tests in the same run would call a stopped server.
        String bannerUrl = MobonSDK.API_MOBILE_BANNER;
        MobonSDK.API_MOBILE_BANNER = "http://127.0.0.1:" + server.getAddress().getPort() + "/mobileBanner";
        try {
            List<Object> results = new ArrayList<>();
            new MobonSDK(activity).getMobileBannerAdData("unit-4", (ok, data, message) -> results.add(ok + " " + message));
            await(() -> !results.isEmpty());
            assertEquals("false No fill", results.get(0));
        } finally {
            MobonSDK.API_MOBILE_BANNER = bannerUrl;
            server.stop(0);
        }
    }

    @Test
    public void appInstallInterstitialFetchesTheBaconListAndStoresTheShownIcon() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/baconList", exchange -> {
            byte[] body = "com.example.game\n".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String listUrl = InterstitialDialog.API_BACON_URL_LIST;
        InterstitialDialog.API_BACON_URL_LIST = "http://127.0.0.1:" + server.getAddress().getPort() + "/baconList";
        try {
            String icon = png(Color.GREEN);
            addAd("appbacon", "Game maker").put("pcode", "com.example.game").put("pnm", "Game").put("img", icon);
            interstitial(Key.INTERSTITIAL_TYPE.FULL).loadAd();
            // The shown icon is stored under the package name in the "mobon_bacon" preferences,
            // with the icon's file URL as its value.
            await(() -> activity.getSharedPreferences("mobon_bacon", 0).contains("com.example.game"));
            assertEquals(icon, activity.getSharedPreferences("mobon_bacon", 0).getString("com.example.game", ""));
            assertEquals("com.example.game\n", SpManager.getString(activity, "Key.BACON_URL_LIST_DATA"));
            assertEquals(1, SpManager.getLong(activity, "Key.INSTALL_ICON_COUNT"));
            // reported when chosen and again once built from the bacon list; shown once
            assertEquals(2, events.stream().filter("loaded true "::equals).count());
            assertEquals(1, events.stream().filter("opened"::equals).count());
        } finally {
            InterstitialDialog.API_BACON_URL_LIST = listUrl;
            server.stop(0);
        }
    }

    @Test
    public void noFillIsReportedOnceAndAnEmptiedBannerComesBackWithTheNextAd() throws Exception {
        addAd("admob", "Elsewhere");
        interstitial(Key.INTERSTITIAL_TYPE.NORMAL).loadAd();
        // NORMAL type with only an absent network in the inventory ends in no fill.
        await(() -> events.contains("loaded false No fill"));

        List<Object> results = new ArrayList<>();
        tearDown();
        new MobonSDK(activity).getMobonAdData(activity, 1, "unit-3", (ok, data, message) -> results.add(ok + " " + message));
        await(() -> !results.isEmpty());
        assertEquals("false No fill", results.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.stream().filter(e -> e.startsWith("loaded")).count());

        // the callbacks take the banner off its parent while an ad is built, and only a built ad puts it back
        RectBannerView banner = banner();
        banner.loadAd();
        await(() -> events.contains("banner false"));
        assertNull(banner.getParent());
        // The banner's first load failed on an empty inventory; this item lets the second load
        // succeed and put it back.
        addAd(null, "Shop");
        banner.loadAd();
        await(() -> events.contains("banner true"));
        assertSame(parent, banner.getParent());
    }
}
