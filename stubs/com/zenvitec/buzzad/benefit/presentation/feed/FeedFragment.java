// Stand-in for the rewards SDK's feed screen: the feed has no ads here, so it shows an empty page;
// once the SDK has started, the page holds the push opt-in, a button that hands on BuzzAdPush's
// register or unregister dialogs.
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;
import com.zenvitec.buzzad.benefit.presentation.notification.BuzzAdPush;
import com.zenvitec.buzzad.benefit.presentation.notification.NotificationWorker;
import com.zenvitec.buzzad.benefit.presentation.notification.PushDialogConfig;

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
        FrameLayout page = new FrameLayout(inflater.getContext());
        if (BuzzAdBenefitBase.getInstance() != null) {
            pushButton = new Button(inflater.getContext());
            pushButton.setOnClickListener(v -> optInToPush());
            page.addView(pushButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            push = new BuzzAdPush(NotificationWorker.class, new PushDialogConfig(R.color.bz_primary_base, R.color.bz_primary_dark,
                    R.drawable.bz_ic_reward, R.drawable.bz_ic_reward));
            showPushState();
        }
        return page;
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
