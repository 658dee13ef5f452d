// Stand-in for the rewards SDK's feed screen: once the SDK has started, the page holds the push
// opt-in, a button that hands on BuzzAdPush's register or unregister dialogs, and below it the
// feed's ads (from the native ad loader), each a row of the feed config's ads adapter; the config
// is the one given to init, or else the one the SDK was started with.
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;
import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush;
import com.zenvitec.buzzad.benefit.presentation.notification.NotificationWorker;
import com.zenvitec.buzzad.benefit.presentation.notification.PushDialogConfig;

import java.util.Collection;

public class FeedFragment extends Fragment {
    public interface FeedEventListener {
        void onFeedInit(boolean profileBannerVisibility);
    }

    public FeedConfig feedConfig;
    public EntryPoint entryPoint;
    private BuzzAdPush push;
    private Button pushButton;

    /** Sets the feed up; it has no profile banner here, which the listener is told. */
    public void init(FeedConfig feedConfig, FeedEventListener listener, EntryPoint entryPoint) {
        this.feedConfig = feedConfig;
        this.entryPoint = entryPoint;
        if (listener != null) listener.onFeedInit(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(page);
        if (BuzzAdBenefitBase.getInstance() != null) {
            pushButton = new Button(inflater.getContext());
            pushButton.setOnClickListener(v -> optInToPush());
            page.addView(pushButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            push = new BuzzAdPush(NotificationWorker.class, new PushDialogConfig(R.color.bz_primary_base, R.color.bz_primary_dark,
                    R.drawable.bz_ic_reward, R.drawable.bz_ic_reward));
            showPushState();
            loadAds(page);
        }
        return scroll;
    }

    /** Adds a row of the config's ads adapter for each ad the loader gives. */
    private void loadAds(LinearLayout page) {
        FeedConfig config = feedConfig != null ? feedConfig
                : BuzzAdBenefit.getInstance() != null ? BuzzAdBenefit.getInstance().getConfig().getFeedConfig() : null;
        AdsAdapter adapter = config == null ? null : config.buildAdsAdapter();
        if (adapter == null) return;
        new NativeAdLoader(config.getUnitId()).loadAds(new NativeAdLoader.OnAdsLoadedListener() {
            public void onAdsLoaded(Collection<NativeAd> ads) {
                if (getView() == null) return;
                for (NativeAd ad : ads) {
                    View row = adapter.onCreateView(page.getContext(), page);
                    page.addView(row);
                    adapter.onBindView(page.getContext(), row, ad);
                }
            }

            public void onLoadError(AdError adError) {
            }
        }, 10);
    }

    private void optInToPush() {
        // the notifications are scheduled work: WorkManager starts with its defaults if the app has not
        if (!WorkManager.isInitialized()) WorkManager.initialize(requireContext().getApplicationContext(), new Configuration.Builder().build());
        BuzzAdPush.OnRegisterListener listener = new BuzzAdPush.OnRegisterListener() {
            public void onCanceled() {
            }

            public void onSuccess() {
                // told before the registration is stored
                pushButton.post(FeedFragment.this::showPushState);
            }
        };
        if (push.getPushRepository(requireContext()).isPushEnabled()) push.unregisterWithDialog(requireActivity(), listener);
        else push.registerWithDialog(requireActivity(), listener);
    }

    private void showPushState() {
        pushButton.setText(push.getPushRepository(requireContext()).isPushEnabled()
                ? R.string.bz_notiplus_settings_dialog_unregister_title : R.string.bz_notiplus_settings_dialog_register_step_1_title);
    }
}
