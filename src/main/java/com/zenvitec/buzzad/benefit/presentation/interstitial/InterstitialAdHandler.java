/*
 * Abstract base for showing interstitial ads as a dialog or bottom sheet, with three show
 * overloads that progressively add a config and an event listener. OnInterstitialAdEventListener
 * has empty default callbacks, so callers override only the ones they need. The static close
 * publishes a CloseEvent on the shared RxBus.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.lib.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public abstract class InterstitialAdHandler {

    public static void close(Context context) {
        // Reading the static field makes sure InterstitialAdEventManager is initialized before publishing
        HashMap<Object, Disposable> disposables = InterstitialAdEventManager.disposables;
        RxBus.INSTANCE.publish(new InterstitialAdEventManager.CloseEvent(null));
    }

    public static class OnInterstitialAdEventListener {

        public void onAdLoaded() {}

        public void onAdLoadFailed(AdError error) {}

        public void onFinish() {}
    }

    public enum Type {Dialog, BottomSheet}

    public abstract void show(Context context);

    public abstract void show(Context context, InterstitialAdConfig interstitialAdConfig);

    public abstract void show(Context context, InterstitialAdConfig interstitialAdConfig, OnInterstitialAdEventListener onInterstialAdEventListener);
}
