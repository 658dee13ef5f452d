/*
 * Observer that receives a continuation callback and, before it runs, shows the activity's
 * rewarded ad if one has loaded. When the ad is shown, the callback is handed to a
 * RewardAdListener. When no ad is ready, the callback is invoked at once. The activity's
 * interstitialAd field is read twice.
 */
package app.history.listeners;


import com.selmerex.koreamapv2.renew.ui.history.activity.NewHistoryEditActivity;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.rewarded.RewardedAd;
import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Intrinsics;

public final class AdShowObserver implements Observer {
    public final NewHistoryEditActivity activity;

    public AdShowObserver(NewHistoryEditActivity newHistoryEditActivity) {
        this.activity = newHistoryEditActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NewHistoryEditActivity newHistoryEditActivity = this.activity;
        // The observed value must be a Function0; any other type fails with a ClassCastException.
        Function0 onComplete = (Function0) obj;
        int initialState = NewHistoryEditActivity.initialState;
        Intrinsics.checkNotNullParameter(newHistoryEditActivity, "this$0");
        // Shows the ad only when it has finished loading, otherwise continues right away
        boolean adReady = false;
        RewardedAd interstitialAd = newHistoryEditActivity.interstitialAd;
        // No interstitial or an unloaded one counts as not ready.
        if (interstitialAd != null) {
            adReady = interstitialAd.isLoaded();
        }
        if (adReady) {
            RewardedAd shownAd = newHistoryEditActivity.interstitialAd;
            // The field is read again; if it is null at this point, onComplete is not invoked on
            // either branch.
            if (shownAd != null) {
                // RewardAdListener receives onComplete; this branch does not call it directly.
                RewardAdListener rewardAdListener = new RewardAdListener(newHistoryEditActivity, onComplete);
                shownAd.show(newHistoryEditActivity, rewardAdListener);
            }
        } else {
            onComplete.invoke();
        }
    }
}
