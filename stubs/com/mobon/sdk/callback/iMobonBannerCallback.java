// Stand-in for the Mobon SDK: listener of RectBannerView.
package com.mobon.sdk.callback;

public interface iMobonBannerCallback {
    void onLoadedAdInfo(boolean result, String errorStr);

    void onAdClicked();
}
