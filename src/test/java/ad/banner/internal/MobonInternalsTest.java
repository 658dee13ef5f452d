package ad.banner.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.mobon.manager.SpManager;
import com.mobon.sdk.InterstitialDialog;
import com.mobon.sdk.Key;
import com.mobon.sdk.MobonSDK;
import com.mobon.sdk.RectBannerView;
import com.mobon.sdk.callback.iMobonBannerCallback;
import com.mobon.sdk.callback.iMobonInterstitialAdCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** D4: the Mobon inner callbacks as the stand-in hosts call them. */
@RunWith(RobolectricTestRunner.class)
public class MobonInternalsTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        synchronized (MobonSDK.inventory) {
            while (MobonSDK.inventory.length() > 0) MobonSDK.inventory.remove(0);
        }
    }

    private static void addAd(String name) throws Exception {
        MobonSDK.inventory.put(new JSONObject().put("site_name", name).put("img", "https://img.example/a.png")
                .put("purl", "https://shop.example/item").put("pcode", "").put("increaseViewKey", "view-1"));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private final iMobonInterstitialAdCallback interstitialListener = new iMobonInterstitialAdCallback() {
        public void onClickEvent(Key.INTERSTITIAL_KEYCODE code) { events.add("click " + code); }
        public void onClosed() { events.add("closed"); }
        public void onLoadedAdInfo(boolean result, String error) { events.add("loaded " + result + " " + error); }
        public void onOpened() { events.add("opened"); }
    };

    @Test
    public void interstitialAndBannerLoadShowAndReport() throws Exception {
        addAd("Shop");
        InterstitialDialog dialog = new InterstitialDialog(activity).setType(Key.INTERSTITIAL_TYPE.FULL).setUnitId("unit-1").build();
        dialog.setAdListener(interstitialListener);
        dialog.loadAd();
        await(() -> events.contains("loaded true "));
        assertTrue(SpManager.getString(activity, "Key.INTERSTITIAL_CACHE_DATA").contains("Shop"));
        dialog.show();
        assertTrue(events.contains("opened"));
        dialog.findViewById(android.R.id.closeButton).performClick();
        assertTrue(events.contains("click CLOSE"));
        assertTrue(events.contains("closed"));
        assertFalse(dialog.isShowing());

        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        RectBannerView banner = new RectBannerView(activity, "unit-2");
        parent.addView(banner);
        banner.setAdListener(new iMobonBannerCallback() {
            public void onLoadedAdInfo(boolean result, String error) { events.add("banner " + result); }
            public void onAdClicked() { events.add("banner click"); }
        });
        banner.loadAd();
        await(() -> events.contains("banner true"));
        assertSame(parent, banner.getParent());
        assertEquals("Shop", banner.b.getText().toString());
        banner.h.performClick();
        assertTrue(events.contains("banner click"));
    }

    @Test
    public void emptyInventoryReportsNoFillOnce() throws Exception {
        InterstitialDialog dialog = new InterstitialDialog(activity).setUnitId("unit-1").build();
        dialog.setAdListener(interstitialListener);
        dialog.loadAd();
        await(() -> events.contains("loaded false No fill"));
        assertEquals("", SpManager.getString(activity, "Key.INTERSTITIAL_CACHE_DATA"));

        List<Object> results = new ArrayList<>();
        new MobonSDK(activity).getMobonAdData(activity, 1, "unit-3", (ok, data, message) -> results.add(ok + " " + message));
        await(() -> !results.isEmpty());
        assertEquals("false No fill", results.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.stream().filter(e -> e.startsWith("loaded")).count());
    }
}
