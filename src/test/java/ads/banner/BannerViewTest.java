/*
 * Drives a BannerView through requestAd against a local ad API server and records each listener
 * callback as a short string in events. Each test then waits for the strings it expects. setUp
 * points the static DefaultUrls at the server and registers a binder for the advertising id
 * service before the banner is built, and tearDown destroys the banner before stopping the server.
 * The first test follows a request to the page load and the JsBridge answers. The second covers
 * the checks that end a request early, and the third the page's timeout, load error and background
 * report.
 */
package ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.mmc.man.data.AdData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.webbridge.JsBridge;
import ads.listener.AdEventListener;
import example.ads.AdApiServer;
import sdk.ads.core.DefaultUrls;

/** The banner from requestAd to the page's answer, and the checks that stop a request. */
@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {
    private final AdApiServer server = new AdApiServer();
    /**
     * Callbacks keep their order, but the tests check with contains, so earlier entries never
     * block a later wait.
     */
    private final List<String> events = new ArrayList<>();
    private Context context;
    private BannerView banner;
    private String base;

    /**
     * Each callback records one or two of its arguments; onAdFailCode records code then type,
     * giving strings such as "fail 2000 device_setting_error".
     */
    private final AdEventListener listener = new AdEventListener() {
        public void onAdEvent(Object ad, String id, String code, String type, String msg) { events.add("event " + code); }
        public void onAdFailCode(Object ad, String id, String type, String code, String msg) { events.add("fail " + code + " " + type); }
        public void onAdSuccessCode(Object ad, String id, String type, String status, String msg) { events.add("success " + type + " " + status); }
        public void onPermissionSetting(Object ad, String id) { events.add("permission"); }
        public void onAdErrorCode(Object ad, String id, String type, String code, String msg) { events.add("error " + code); }
    };

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        base = server.start();
        server.trustIt();
        // DefaultUrls fields are static, so every setUp sets them again to the new server address;
        // the page URL is that base plus /sdk/js/ver/200/.
        DefaultUrls.apiUrl = base;
        DefaultUrls.pageUrl = base + "/sdk/js/ver/200/";
        // the Play services advertising id service, answering as its binder does
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        reply.writeNoException();
                        if (code == 1) reply.writeString("ad-id-from-service"); else reply.writeInt(0);
                        return true;
                    }
                });
        banner = new BannerView(context);
        banner.attachTo(new FrameLayout(context));
    }

    @After
    public void tearDown() {
        // The banner is destroyed while the server is still running.
        banner.destroy("test", true);
        server.stop();
    }

    private AdData adData(int publisher) {
        AdData data = new AdData();
        // Only the publisher argument differs between tests: 0 ends a request with
        // device_setting_error, and 11 lets it through.
        data.a("cpc", "1", publisher, 22, 33, "", context.getPackageName(), "Map", 320, 50);
        return data;
    }

    /**
     * Polls the condition for up to 10 s, idling the main looper on each pass so work posted there
     * by background loads runs; the assert fails the test once the deadline passes.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void requestLoadsThePageAndReportsItsAnswer() throws Exception {
        banner.bindAd(adData(11), listener);
        banner.requestAd();
        // adInfo on the loader is set once init info has loaded, so this waits for the view and
        // the init load together.
        await(() -> banner.webAdView != null && banner.loader != null && banner.loader.adInfo != null);
        assertEquals("ad-id-from-service", DefaultUrls.adId);
        // The first request the server recorded carries the same id as d_adid.
        assertEquals("ad-id-from-service", server.requests.get(0).get("d_adid"));

        WebView webView = banner.webAdView.webView;
        ShadowWebView page = shadowOf(webView);
        // The page URL is pageUrl with contents.html appended.
        assertEquals(base + "/sdk/js/ver/200/contents.html", page.getLastLoadedUrl());
        page.performSuccessfulPageLoadClientCallbacks();
        // Idling runs what the page callbacks posted before the bridge is looked up under the name
        // BridgeCall.
        shadowOf(Looper.getMainLooper()).idle();
        JsBridge bridge = (JsBridge) page.getJavascriptInterface("BridgeCall");
        // adSuccuss (spelt as it stands) with type house and status 200 reaches the listener as
        // "success house 200", and adEvent imp reaches it as "event imp".
        bridge.adSuccuss("house", "200", "{\"bg_color\":\"#FFFFFF\",\"used_mraid\":\"0\"}");
        bridge.adEvent("imp", "house", "");
        // The wait also needs exactly one entry in the AdManData preferences.
        await(() -> events.contains("success house 200") && events.contains("event imp")
                && context.getSharedPreferences("AdManData", 0).getAll().size() == 1);

        // the interval from init info (ab_interval 60 s) now holds the next request back
        banner.requestAd();
        await(() -> events.contains("fail 3000 device_ad_interval"));
    }

    @Test
    public void requestStopsOnBackgroundBadSettingsAndNoNetwork() throws Exception {
        // Publisher 0 fails the settings check before anything is loaded.
        banner.bindAd(adData(0), listener);
        banner.requestAd();
        await(() -> events.contains("fail 2000 device_setting_error"));

        banner.bindAd(adData(11), listener);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next request reports 1000 devicenetworkerror.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        banner.requestAd();
        await(() -> events.contains("fail 1000 devicenetworkerror"));

        // The network stays unset, so this request meets both a missing network and a
        // non-interactive screen; the wait only needs 5000 app_lifecycle_back to appear among the
        // events.
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        banner.requestAd();
        await(() -> events.contains("fail 5000 app_lifecycle_back"));
        // The stopped requests keep the bound AdData but never create a web view.
        assertNotNull(banner.adData);
        assertEquals(null, banner.webAdView);
    }

    @Test
    public void pageThatDoesNotRenderFailsErrorsOrRunsInBackgroundIsReported() throws Exception {
        banner.bindAd(adData(11), listener);
        banner.requestAd();
        await(() -> banner.webAdView != null && banner.loader != null && banner.loader.adInfo != null);
        WebView webView = banner.webAdView.webView;
        ShadowWebView page = shadowOf(webView);

        page.getWebViewClient().onPageStarted(webView, page.getLastLoadedUrl(), null);
        // After onPageStarted, and with no onPageFinished, the main looper's clock moves on by
        // MraidAdView.timeout milliseconds, so the rendering timeout reports 408.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ad.webbridge.MraidAdView.timeout));
        await(() -> events.contains("fail 408 devicerenderingtimeout"));

        // The listener records its code argument, and here that argument carries the error
        // description, hence "error host lookup".
        page.getWebViewClient().onReceivedError(webView, -2, "host lookup", page.getLastLoadedUrl());
        await(() -> events.contains("error host lookup"));

        // With the screen non-interactive, the page's foreground check answers with an
        // app_lifecycle_back event rather than a failure.
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        ((JsBridge) page.getJavascriptInterface("BridgeCall")).adForegroundCheck("", "", "");
        await(() -> events.contains("event app_lifecycle_back"));
    }
}
