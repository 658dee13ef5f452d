// Stand-in for the rewards SDK's native ad container: holds the bound ad, its media view and the
// views that open it; a click on one reports onClicked to the listeners.
package com.zenvitec.buzzad.benefit.presentation.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

import java.util.ArrayList;
import java.util.List;

public class NativeAdView extends FrameLayout {

    public interface OnNativeAdEventListener {
        void onImpressed(NativeAdView view, NativeAd nativeAd);

        void onClicked(NativeAdView view, NativeAd nativeAd);

        void onRewardRequested(NativeAdView view, NativeAd nativeAd);

        void onRewarded(NativeAdView view, NativeAd nativeAd, RewardResult rewardResult);

        void onParticipated(NativeAdView view, NativeAd nativeAd);
    }

    private NativeAd nativeAd;
    private MediaView mediaView;
    private List<View> clickableViews = new ArrayList<>();
    private final List<OnNativeAdEventListener> listeners = new ArrayList<>();

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public List<View> getClickableViews() {
        return clickableViews;
    }

    public void setClickableViews(List<View> views) {
        clickableViews = views;
        for (View view : views) {
            if (view == null) continue;
            view.setOnClickListener(v -> {
                if (nativeAd == null) return;
                nativeAd.setClicked(true);
                for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) listener.onClicked(this, nativeAd);
            });
        }
    }

    public void addOnNativeAdEventListener(OnNativeAdEventListener listener) {
        listeners.add(listener);
    }
}
