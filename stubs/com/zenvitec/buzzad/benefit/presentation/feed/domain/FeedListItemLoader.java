// Stand-in for the rewards SDK: the feed's ad items loaded so far.
package com.zenvitec.buzzad.benefit.presentation.feed.domain;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class FeedListItemLoader {
    public final List<NativeAd> items = new ArrayList<>();

    public boolean hasFeedItems() {
        return !items.isEmpty();
    }
}
