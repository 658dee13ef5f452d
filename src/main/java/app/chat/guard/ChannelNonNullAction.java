/*
 * Passes a channel to the wrapped action only when it is non-null. Null emissions are dropped, so
 * the downstream action needs no null check of its own.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.rx.functions.Action1;

public final class ChannelNonNullAction implements Action1<Channel> {
    public final Action1<Channel> action;

    public ChannelNonNullAction(Action1<Channel> action) {
        this.action = action;
    }

    @Override
    public void call(Channel channel) {
        if (channel != null) {
            action.call(channel);
        }
    }
}
