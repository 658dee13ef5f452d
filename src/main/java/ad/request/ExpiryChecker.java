/*
 * Decides whether the stored expiry time for an ad has passed and reports the result through a
 * Handler message. It reads the timestamp that ExpiryUpdater writes to the "AdManData" preferences
 * under the key from AdKeyBuilder and compares it with the current wall-clock time.
 */
package ad.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.mmc.man.data.AdData;

import java.util.Calendar;

public class ExpiryChecker implements Runnable {
    public final AdKeyBuilder keyBuilder;
    public final Context context;
    public final AdData adData;
    public final Handler handler;


    public ExpiryChecker(AdKeyBuilder keyBuilder, Context context, AdData adData, Handler handler) {
        this.keyBuilder = keyBuilder;
        this.context = context;
        this.adData = adData;
        this.handler = handler;
    }

    @Override
    public void run() {
        Calendar cal = Calendar.getInstance();
        long currentTime = cal.getTimeInMillis();
        SharedPreferences preferences = context.getSharedPreferences("AdManData", 0);
        // A missing key reads as 0. An ad that has never had an expiry written therefore reports
        // expired on its first check.
        long expiryTime = preferences != null ? preferences.getLong(keyBuilder.buildKey(adData), 0L) : 0L;

        String key = keyBuilder.buildKey(adData);

        // 1 = expired, 0 = still valid
        if (currentTime >= expiryTime) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(0);
        }
    }
}
