// Stand-in for the Mobon SDK: second listener of RectBannerView, told the click's details.
package com.mobon.sdk.callback;

public interface iMobonBannerAdCallback {
    void onLoadedAdInfo(boolean result, String errorStr);

    void onAdClicked(String url, String data);
}
