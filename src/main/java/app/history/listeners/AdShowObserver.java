package app.history.listeners;

import android.os.RemoteException;

import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryEditActivity;

import androidx.lifecycle.Observer;

import f.k.b.d.a.z.b;
import f.k.b.d.g.a.mf;
import f.k.b.d.g.a.of;

import java.util.Objects;

import l.v.c.i_2;

public final class AdShowObserver implements Observer {
    public final NewHistoryEditActivity activity;

    public AdShowObserver(NewHistoryEditActivity newHistoryEditActivity) {
        this.activity = newHistoryEditActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NewHistoryEditActivity newHistoryEditActivity = this.activity;
        // The payload is the step to run after the ad is shown, or right away when no ad is ready.
        l.v.b.a onComplete = (l.v.b.a) obj;
        int initialState = NewHistoryEditActivity.initialState;
        i_2.e(newHistoryEditActivity, "this$0");
        // Shows the ad only when it has finished loading, otherwise continues right away
        boolean adReady = false;
        b interstitialAd = newHistoryEditActivity.interstitialAd;
        // No interstitial, an unloaded one, or a RemoteException from the check all count as not
        // ready.
        if (interstitialAd != null) {
            mf adManager = interstitialAd.a_4;
            Objects.requireNonNull(adManager);
            boolean loaded;
            try {
                loaded = adManager.a.isLoaded();
            } catch (RemoteException e) {
                f.k.b.d.a.u.a.l2("#007 Could not call remote method.", e);
                loaded = false;
            }
            adReady = loaded;
        }
        if (adReady) {
            b shownAd = newHistoryEditActivity.interstitialAd;
            // The field is read again here. If it is null now, onComplete is not invoked.
            if (shownAd != null) {
                // onComplete is handed to RewardAdListener rather than invoked here.
                RewardAdListener rewardAdListener = new RewardAdListener(newHistoryEditActivity, onComplete);
                mf adManager = shownAd.a_4;
                Objects.requireNonNull(adManager);
                try {
                    adManager.a.V0(new of(rewardAdListener));
                    adManager.a.Q1(new f.k.b.d.d.b<>(newHistoryEditActivity));
                } catch (RemoteException e) {
                    // When showing throws, onComplete is not invoked on this path.
                    f.k.b.d.a.u.a.l2("#007 Could not call remote method.", e);
                }
            }
        } else {
            onComplete.invoke();
        }
    }
}
