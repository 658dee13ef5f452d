/*
 * HTTP callback for a list download that either reports a one-time "No fill" failure or stores the
 * body and then triggers dialog.loadBaconAd. Each failure path first checks that d is non-null and
 * q is false, then sets q before calling onLoadedAdInfo, so only the first failure reaches the
 * listener. On success the body text and the current time in milliseconds are written to
 * preferences under fixed keys, and only then is the load posted to the main looper.
 */
package ad.banner.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.httpmodule.Call;
import com.httpmodule.Callback;
import com.httpmodule.MobonResponse;
import com.mobon.manager.LogPrint;
import com.mobon.manager.SpManager;
import com.mobon.sdk.InterstitialDialog;

import java.io.IOException;

public class BaconListCallback implements Callback {

    /**
     * {@link InterstitialDialog}
     */
    public final InterstitialDialog dialog;

    public BaconListCallback(InterstitialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogPrint.d("API_MOBON_BACON_URL_LIST ERROR", "error => " + e.toString());
        if (dialog.d != null && !dialog.q) {
            dialog.q = true;
            dialog.d.onLoadedAdInfo(false, "No fill");
        }
    }

    @Override
    public void onResponse(Call call, MobonResponse response) {
        // A null response, a non-successful status or a missing body is handled like a network
        // failure.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            LogPrint.d("API_MOBON_BACON_URL_LIST ERROR", "error => " + response.message());
            response.close();
            if (dialog.d != null && !dialog.q) {
                dialog.q = true;
                dialog.d.onLoadedAdInfo(false, "No fill");
            }
            return;
        }

        try {
            LogPrint.d("call API_MOBON_BACON_URL_LIST");
            String data = response.body().string();

            // An empty body is neither stored nor reported, so no callback fires for it.
            if (!TextUtils.isEmpty(data)) {
                SpManager.setString(dialog.a, "Key.BACON_URL_LIST_DATA", data);
                SpManager.setLong(dialog.a, "Key.BACON_LIST_DOWNLOAD_SAVE_TIME", System.currentTimeMillis());
                // loadBaconAd is posted to the main looper rather than called directly from this
                // callback.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.loadBaconAd();
                    }
                });
            }

        } catch (Exception e) {
            // A failure while reading the body gets the same one-time no-fill report as a network
            // error.
            LogPrint.d("API_MOBON_BACON_URL_LIST ERROR", "error => " + e.toString());
            if (dialog.d != null && !dialog.q) {
                dialog.q = true;
                dialog.d.onLoadedAdInfo(false, "No fill");
            }
        }
    }
}
