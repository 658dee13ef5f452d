// Stand-in for the rewards SDK: the feed's shopping (CPS) items loaded so far.
package com.zenvitec.buzzad.benefit.presentation.feed.domain;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class CpsListItemLoader {
    public final List<NativeAd> items = new ArrayList<>();

    public boolean hasCpsAds() {
        return !items.isEmpty();
    }
}
