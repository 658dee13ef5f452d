// Stand-in for the rewards SDK's interstitial dialog: the ad service is outside and there is no ad
// to show, so an exit ad lets the exit go ahead (RESULT_OK) and any other closes (RESULT_CANCELED).
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial;

import android.app.Activity;
import android.os.Bundle;

public class FeedInterstitialDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isExitAd = getIntent().getBooleanExtra(
                "com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialDialog.isExitAd", false);
        setResult(isExitAd ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
