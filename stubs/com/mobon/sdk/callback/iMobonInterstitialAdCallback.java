// Stand-in for the Mobon SDK: listener of InterstitialDialog.
package com.mobon.sdk.callback;

import com.mobon.sdk.Key;

public interface iMobonInterstitialAdCallback {
    void onClickEvent(Key.INTERSTITIAL_KEYCODE code);

    void onClosed();

    void onLoadedAdInfo(boolean result, String errorStr);

    void onOpened();
}
