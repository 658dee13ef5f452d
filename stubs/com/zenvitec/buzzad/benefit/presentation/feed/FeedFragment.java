// Stand-in for the rewards SDK's feed screen: the feed has no ads here, so it shows an empty page.
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;

public class FeedFragment extends Fragment {
    public interface FeedEventListener {
        void onFeedInit(boolean profileBannerVisibility);
    }

    public FeedConfig feedConfig;
    public EntryPoint entryPoint;

    /** Sets the feed up; it has no profile banner here, which the listener is told. */
    public void init(FeedConfig feedConfig, FeedEventListener listener, EntryPoint entryPoint) {
        this.feedConfig = feedConfig;
        this.entryPoint = entryPoint;
        if (listener != null) listener.onFeedInit(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
