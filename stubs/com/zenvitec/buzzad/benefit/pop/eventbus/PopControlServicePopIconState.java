// Stand-in for the rewards SDK: bus event telling the pop control service how to show its icon,
// with the action a tap on the collapsed icon opens.
package com.zenvitec.buzzad.benefit.pop.eventbus;

import android.app.PendingIntent;

public class PopControlServicePopIconState {
    public final PopIconState state;
    public PendingIntent collapsedDetailedAction;

    public PopControlServicePopIconState(PopIconState state) {
        this.state = state;
    }

    public void setCollapsedDetailedAction(PendingIntent action) {
        this.collapsedDetailedAction = action;
    }
}
