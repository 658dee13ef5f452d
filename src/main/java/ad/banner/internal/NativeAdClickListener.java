/*
 * Opens adView.f_4 through Utils.getBrowserPackageName with adView.a_4 when clicked, and does
 * nothing when f_4 is null or empty.
 */
package ad.banner.internal;

import android.text.TextUtils;
import android.view.View;

import com.mobon.manager.Utils;
import com.mobon.sdk.NativeAdView;

public class NativeAdClickListener implements View.OnClickListener {
    public final NativeAdView adView;

    public NativeAdClickListener(NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(adView.f_4)) {
            Utils.getBrowserPackageName(adView.a_4, adView.f_4, false);
        }
    }
}
