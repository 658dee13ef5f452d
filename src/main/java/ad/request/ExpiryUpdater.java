/*
 * Stores the next expiry moment for an ad. It loads cached init data through AdInitManager, takes
 * the abInterval value in seconds and writes now plus that interval, in milliseconds, to the
 * "AdManData" preferences under the AdKeyBuilder key. ExpiryChecker later compares the current
 * time against this stored value.
 */
package ad.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.mmc.man.data.AdData;

import app.ads.loader.AdInitManager;

import java.util.Calendar;

public class ExpiryUpdater implements Runnable {
    public final AdKeyBuilder keyBuilder;
    public final Context context;
    public final AdData adData;

    public ExpiryUpdater(AdKeyBuilder keyBuilder, Context context, AdData adData) {
        this.keyBuilder = keyBuilder;
        this.context = context;
        this.adData = adData;
    }

    @Override
    public void run() {
        AdInitManager adInitManager = new AdInitManager();
        adInitManager.context = context;
        adInitManager.adData = adData;
        // adInfo is read only after loadFromCache.
        adInitManager.loadFromCache();

        // expire time is given in seconds
        long totalExpireTime = 0;
        try {
            // A null adInfo, an empty abInterval or a non-numeric one all leave the interval at 0.
            if(adInitManager.adInfo != null && adInitManager.adInfo.abInterval != null && !"".equals(adInitManager.adInfo.abInterval)) {
                totalExpireTime = Long.parseLong(adInitManager.adInfo.abInterval);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        SharedPreferences preferences = context.getSharedPreferences("AdManData", 0);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                Calendar cal = Calendar.getInstance();
                // For example, abInterval "60" stores now + 60000 ms. An interval of 0 stores the
                // current time, so the next ExpiryChecker run finds currentTime >= expiryTime and
                // reports expired.
                long expiryTime = cal.getTimeInMillis() + (totalExpireTime * 1000);
                String key = keyBuilder.buildKey(adData);
                editor.putLong(key, expiryTime);
                // commit writes synchronously on whichever thread runs this Runnable.
                editor.commit();
            }
        }
    }
}
