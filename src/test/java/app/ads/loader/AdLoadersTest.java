/*
 * Runs AdInitManager and AdPackageManager loads against a local ad API server. It checks the
 * requests they send, the static settings they apply from init info and what they store in shared
 * preferences. Each load runs as a task on its own thread while await idles the main looper, and a
 * load counts as done once its result field and its timer are both set. The stored package groups
 * then show up in a query built by AdRequestBuilder, decoded the way the server decodes it. A
 * second test stops the server first and checks that a failed load stores nothing.
 */
package app.ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.mmc.man.data.AdData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.BooleanSupplier;

import ad.request.AdRequestBuilder;
import ad.webbridge.MraidAdView;
import example.ads.AdApiServer;
import sdk.ads.core.AdCache;
import sdk.ads.core.DefaultUrls;

/** Init info and package-targeting loaders against the ad API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {
    private final AdApiServer server = new AdApiServer();
    private Context context;
    private AdData adData;
    private AdInitManager initManager;
    private AdPackageManager packageManager;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        DefaultUrls.apiUrl = server.start();
        server.trustIt();
        // A fixed id lets the test assert the init request's d_adid.
        DefaultUrls.adId = "test-ad-id";
        adData = new AdData();
        // The numbers 11, 22 and 33 come back as a_publisher, a_media and a_section in requests,
        // and in the preference keys adgroupNo_11_22_33 and pkgInfo_11_22.
        adData.a("banner", "1", 11, 22, 33, "", context.getPackageName(), "Map", 320, 50);
    }

    @After
    public void tearDown() {
        // Timers left by the loads are cancelled before the server stops; a test that fails early
        // can leave these fields null.
        if (initManager != null) initManager.cancelTimer();
        if (packageManager != null) packageManager.cancelTimer();
        server.stop();
    }

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 20 ms between passes so results
     * posted there from the load thread are applied.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void initInfoAndPackageListsAreLoadedAppliedAndStored() throws Exception {
        // Server values map to static settings: response_time 4500 becomes MraidAdView.timeout,
        // pkg_target_period 5 becomes PackageSettings.delayMinutes, and browser_for_landing
        // becomes AdCache.rawCategoryUrls.
        server.initInfo.put("response_time", "4500");
        server.initInfo.put("pkg_target_period", "5");
        server.initInfo.put("browser_for_landing", "com.example.browser");
        initManager = new AdInitManager();
        initManager.context = context;
        initManager.adData = adData;
        // The timer being set shows that the next load was scheduled after this one.
        new Thread(new ScheduledLoadTask(initManager, null)).start();
        await(() -> initManager.adInfo != null && initManager.timer != null);

        Map<String, String> init = server.requests.get(0);
        assertEquals("/init_info/", init.get("path"));
        assertEquals("test-ad-id", init.get("d_adid"));
        assertEquals("json", init.get("i_response_format"));
        assertEquals(4500, MraidAdView.timeout);
        assertEquals(5L, AdPackageManager.PackageSettings.delayMinutes);
        assertTrue(AdPackageManager.PackageSettings.loadEnabled);
        assertEquals("com.example.browser", AdCache.rawCategoryUrls);
        SharedPreferences initPrefs = context.getSharedPreferences("AdInitInfoManData", 0);
        // The stored JSON includes conf_period 600000, a value this test never set.
        assertTrue(initPrefs.getString("initInfo", "").contains("\"conf_period\":\"600000\""));
        assertTrue(initPrefs.getLong("initInfoRequestTime", 0) > 0);

        // a second manager starts from what the first one stored
        AdInitManager cached = new AdInitManager();
        cached.context = context;
        // loadFromCache reads the stored init info back without sending a request.
        cached.loadFromCache();
        assertEquals("600000", cached.adInfo.confPeriod);

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(context.getPackageManager()).installPackage(installed);
        // Groups 12 and 34 are kept, since 12 targets an installed package and 34 filters an
        // absent one. Group 56 is dropped even though one of its '^'-separated names is installed,
        // and 78, which filters the installed package, is dropped too.
        server.addAdGroup(11, 22, 33, new JSONObject().put("ad_group_no", "12").put("pkg_target", "1").put("pkg_target_list", "com.example.installed"));
        server.addAdGroup(11, 22, 33, new JSONObject().put("ad_group_no", "34").put("pkg_filter", "1").put("pkg_filter_list", "com.example.absent"));
        server.addAdGroup(11, 22, 33, new JSONObject().put("ad_group_no", "56").put("pkg_target", "1").put("pkg_target_list", "com.example.absent^com.example.installed"));
        server.addAdGroup(11, 22, 33, new JSONObject().put("ad_group_no", "78").put("pkg_filter", "1").put("pkg_filter_list", "com.example.installed"));
        packageManager = new AdPackageManager();
        packageManager.context = context;
        packageManager.adData = adData;
        new Thread(new PkgLoadTask(packageManager, null)).start();
        await(() -> packageManager.pkgInfo != null && packageManager.timer != null);

        Map<String, String> pkg = server.requests.get(1);
        assertEquals("/pkg_ag_list/", pkg.get("path"));
        assertEquals("11", pkg.get("a_publisher"));
        assertEquals("22", pkg.get("a_media"));
        SharedPreferences pkgPrefs = context.getSharedPreferences("AdPkgManData", 0);
        // Kept group numbers are joined with '$' under a key built from publisher, media and
        // section.
        assertEquals("12$34", pkgPrefs.getString("adgroupNo_11_22_33", ""));
        assertFalse(pkgPrefs.getString("pkgInfo_11_22", "").isEmpty());

        // the ad request then carries the kept groups
        String query = new AdRequestBuilder(context, adData).buildAdRequest("test-ad-id", "base", false);
        // The query is wrapped as the URL-encoded form field m_i, so decrypt reads it as the
        // server reads a request.
        Map<String, String> request = AdApiServer.decrypt("m_i=" + java.net.URLEncoder.encode(query, "UTF-8"));
        assertEquals("1", request.get("i_pkg_ag_flag"));
        assertEquals("12$34", request.get("i_pkg_ag_list"));
        assertEquals("33", request.get("a_section"));
        assertNotNull(request.get("i_request_id"));
    }

    @Test
    public void unreachableApiLeavesNothingStoredAndRetries() throws Exception {
        // With the server stopped before the first load, the attempt fails, loadCount reaches 1,
        // and a timer is still set for a retry.
        server.stop();
        initManager = new AdInitManager();
        initManager.context = context;
        initManager.adData = adData;
        new Thread(new ScheduledLoadTask(initManager, null)).start();
        await(() -> initManager.loadCount == 1 && initManager.timer != null);
        assertEquals(null, initManager.adInfo);
        assertEquals("", context.getSharedPreferences("AdInitInfoManData", 0).getString("initInfo", ""));
    }
}
