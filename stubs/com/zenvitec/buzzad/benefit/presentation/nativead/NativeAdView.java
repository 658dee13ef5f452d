// Stand-in for the rewards SDK's native ad container: holds the bound ad (a_4), its media view and
// the views that open it, and lays the feed's overlay over it; the ad is impressed once the view is
// in a window; a click on one reports onClicked to the listeners, a tap on the video
// also sends its play as participation, and a participation in the bound ad reaches the presenter
// (b), which reports onParticipated.
package com.zenvitec.buzzad.benefit.presentation.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.overlay.presentation.NativeToFeedOverlayView;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

import app.nativead.event.NativeAdEventErrorLogger;
import app.nativead.event.NativeAdVideoClickChecker;
import app.nativead.event.ParticipationEventHandler;
import io.reactivex.disposables.Disposable;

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

    private final List<OnNativeAdEventListener> listeners = new ArrayList<>();
    public NativeAd a_4;
    public NativeAdContract.Presenter b = () -> {
        a_4.setParticipated(true);
        for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) listener.onParticipated(this, a_4);
    };
    public final NativeAdEventManager e = new NativeAdEventManager(this);
    private MediaView mediaView;
    private List<View> clickableViews = new ArrayList<>();
    private Disposable participations;
    private NativeToFeedOverlayView feedOverlay;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAd getNativeAd() {
        return a_4;
    }

    /** Binds the ad; once the SDK has started, the feed's overlay is laid over it. */
    public void setNativeAd(NativeAd nativeAd) {
        this.a_4 = nativeAd;
        impress();
        if (BuzzAdBenefitBase.getInstance() != null) {
            if (feedOverlay == null) addView(feedOverlay = new NativeToFeedOverlayView(getContext()));
            feedOverlay.updateNativeAd(nativeAd);
        }
    }

    /** The bound ad shows once the view is in a window: its impression is reported, once. */
    private void impress() {
        if (a_4 == null || a_4.isImpressed() || !isAttachedToWindow()) return;
        a_4.setImpressed(true);
        for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) listener.onImpressed(this, a_4);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
        if (mediaView != null) mediaView.setVideoClickChecker(new NativeAdVideoClickChecker(this));
    }

    public List<View> getClickableViews() {
        return clickableViews;
    }

    public void setClickableViews(List<View> views) {
        clickableViews = views;
        for (View view : views) {
            if (view == null) continue;
            view.setOnClickListener(v -> onClickEvent());
        }
    }

    /** Reports a click on the bound ad; false when no ad is bound. */
    public boolean onClickEvent() {
        if (a_4 == null) return false;
        a_4.setClicked(true);
        for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) listener.onClicked(this, a_4);
        return true;
    }

    public void addOnNativeAdEventListener(OnNativeAdEventListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impress();
        participations = NativeAdEventManager.participations()
                .subscribe(new ParticipationEventHandler(new NativeAdView$c(this)), new NativeAdEventErrorLogger());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (participations != null) participations.dispose();
    }
}
