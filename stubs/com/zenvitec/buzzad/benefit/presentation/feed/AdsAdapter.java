// Stand-in for the rewards SDK: the host's ad rows of a feed (the feed config's ads adapter class):
// the view of a row, and the binding of a native ad to it.
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

public interface AdsAdapter {
    View onCreateView(Context context, ViewGroup parent);

    void onBindView(Context context, View view, NativeAd nativeAd);
}
