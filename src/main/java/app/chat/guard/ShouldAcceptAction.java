/*
 * Reduces a channel, the current epoch minutes and the urgent flag to the boolean returned by
 * ChannelSelector.shouldAcceptAction, then forwards it. Nothing is filtered, so every emission
 * produces a call, including ones with a null channel.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.channel.plugin.android.selector.ChannelSelector;
import com.zoyi.rx.functions.Action1;
import com.zoyi.rx.functions.Action3;

public final class ShouldAcceptAction implements Action3<Channel, Long, Boolean> {
    public final Action1<Boolean> action;

    public ShouldAcceptAction(Action1<Boolean> action) {
        this.action = action;
    }

    @Override
    public void call(Channel channel, Long epochMinutes, Boolean urgent) {
        boolean shouldAcceptAction = ChannelSelector.shouldAcceptAction(channel, epochMinutes, urgent);
        action.call(shouldAcceptAction);
    }
}
