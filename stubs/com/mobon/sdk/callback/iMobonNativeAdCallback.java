// Stand-in for the Mobon SDK: listener of NativeAdView.
package com.mobon.sdk.callback;

public interface iMobonNativeAdCallback {
    void onAdClicked();
}
