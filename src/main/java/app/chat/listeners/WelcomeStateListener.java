/*
 * An Rx callback that reports each welcome-state visibility change to the chat view. The content
 * type is always NONE, and the emitted flag is passed as visible.
 */
package app.chat.listeners;

import com.zoyi.channel.plugin.android.activity.chat.ChatPresenter;
import com.zoyi.channel.plugin.android.activity.chat.contract.ChatContract;
import com.zoyi.channel.plugin.android.activity.common.chat.ChatContentType;
import com.zoyi.channel.plugin.android.base.AbstractPresenter;
import com.zoyi.rx.functions.Action1;

public final class WelcomeStateListener implements Action1 {

    public final ChatPresenter presenter;

    public WelcomeStateListener(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object o) {
        // The view is reached through the AbstractPresenter base, then cast to ChatContract.View.
        AbstractPresenter basePresenter = presenter;
        Boolean visible = (Boolean) o;
        ((ChatContract.View) basePresenter.view).onWelcomeStateChange(ChatContentType.NONE, visible);
    }
}
