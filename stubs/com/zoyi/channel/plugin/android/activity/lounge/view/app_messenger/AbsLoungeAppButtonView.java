// Stand-in for the chat plugin's lounge app button base view.
package com.zoyi.channel.plugin.android.activity.lounge.view.app_messenger;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbsLoungeAppButtonView extends FrameLayout {
    protected AbsLoungeAppButtonView(Context context) {
        super(context);
    }

    public abstract void onClickAction(Object action);
}
