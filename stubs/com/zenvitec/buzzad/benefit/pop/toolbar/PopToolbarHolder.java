// Stand-in for the rewards SDK: a feed toolbar of the pop, with the cash point and menu dots.
package com.zenvitec.buzzad.benefit.pop.toolbar;

import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarHolder;

public interface PopToolbarHolder extends FeedToolbarHolder {
    void setCashPoint(int point);

    void setNotificationDotVisibility(PopMenuItemType type, boolean visible);
}
