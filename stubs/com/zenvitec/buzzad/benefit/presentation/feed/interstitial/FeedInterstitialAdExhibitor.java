// Stand-in for the rewards SDK: a screen that shows and closes the feed's interstitial ad.
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial;

public interface FeedInterstitialAdExhibitor {
    void showInterstitialAd(String adUnitId);

    void closeInterstitialAd();
}
