/*
 * Logs the landing URL given at construction when clicked. It passes that URL with adView.a_4 to
 * Utils.getBrowserPackageName, then calls onAdClicked on adView.d if that is set. Unlike
 * NativeAdClickListener, it opens the URL without checking for emptiness.
 */
package ad.banner.internal;

import android.view.View;

import com.mobon.manager.LogPrint;
import com.mobon.manager.Utils;
import com.mobon.sdk.NativeAdView;

public class NativeLandingClickListener implements View.OnClickListener {
    public final NativeAdView adView;
    public final String landingUrl;

    public NativeLandingClickListener(NativeAdView adView, String landingUrl) {
        this.adView = adView;
        this.landingUrl = landingUrl;
    }

    @Override
    public void onClick(View v) {
        LogPrint.d("landing url : " + landingUrl);
        Utils.getBrowserPackageName(adView.a_4, landingUrl, false);
        if (adView.d != null) {
            adView.d.onAdClicked();
        }
    }
}
