// Stand-in for the rewards SDK: tracks each show of a feed screen (on start) with the given attributes.
package com.zenvitec.buzzad.benefit.presentation.bi;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

public class FeedActivityEventTracker implements DefaultLifecycleObserver {
    private final FeedEventTracker tracker;
    private final Map<String, Object> attributes;

    public FeedActivityEventTracker(FeedEventTracker tracker, Map<String, Object> attributes) {
        this.tracker = tracker;
        this.attributes = attributes;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        tracker.trackEvent(FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.SHOW, attributes);
    }
}
