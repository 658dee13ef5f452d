/*
 * Forwards a channel and plugin pair to the wrapped action only when both are present. If either
 * is null, the call is dropped entirely and no fallback or signal is sent downstream.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.channel.plugin.android.model.rest.Plugin;
import com.zoyi.rx.functions.Action2;

public final class ChannelPluginAction implements Action2<Channel, Plugin> {
    public final Action2<Channel, Plugin> action;

    public ChannelPluginAction(Action2<Channel, Plugin> action) {
        this.action = action;
    }

    @Override
    public void call(Channel channel, Plugin plugin) {
        if (channel != null && plugin != null) {
            action.call(channel, plugin);
        }
    }
}
