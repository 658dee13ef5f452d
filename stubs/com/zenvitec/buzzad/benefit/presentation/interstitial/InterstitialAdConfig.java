// Stand-in for the rewards SDK: how an interstitial shows.
package com.zenvitec.buzzad.benefit.presentation.interstitial;

public class InterstitialAdConfig {
    public final String title;

    public InterstitialAdConfig(String title) {
        this.title = title;
    }
}
