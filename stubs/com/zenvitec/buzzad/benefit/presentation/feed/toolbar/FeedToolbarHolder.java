// Stand-in for the rewards SDK: the holder of a feed screen's toolbar view (host customisation point).
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar;

import android.app.Activity;
import android.view.View;

public interface FeedToolbarHolder {
    View getView(Activity activity, String unitId);

    void setVisibility(boolean visible);
}
