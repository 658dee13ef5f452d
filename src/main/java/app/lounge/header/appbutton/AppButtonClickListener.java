/*
 * Click handler that forwards a stored action to its app button view, so one view can wire several
 * buttons that each carry their own action.
 */
package app.lounge.header.appbutton;

import android.view.View;

import com.zoyi.channel.plugin.android.activity.lounge.view.app_messenger.AbsLoungeAppButtonView;

public final class AppButtonClickListener implements View.OnClickListener {

    public final AbsLoungeAppButtonView appButtonView;
    public final Object action;

    public AppButtonClickListener(
            final AbsLoungeAppButtonView appButtonView,
            final Object action
    ) {
        this.appButtonView = appButtonView;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // A null action makes the click a no-op, and onClickAction is never called with null.
        if (action != null) {
            appButtonView.onClickAction(action);
        }
    }
}
