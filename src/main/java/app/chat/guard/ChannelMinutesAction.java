/*
 * Turns a plugin, a channel and the current epoch minutes into the minutes left reported by
 * ChannelUtils.getMinutesLeftToWork. It passes that value on together with the same plugin and
 * channel.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.CHLocale;
import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.channel.plugin.android.model.rest.Plugin;
import com.zoyi.channel.plugin.android.util.ChannelUtils;
import com.zoyi.rx.functions.Action3;
import com.zoyi.rx.functions.Action4;

public final class ChannelMinutesAction implements Action4<Plugin, Channel, Long, CHLocale> {
    public final Action3<Plugin, Channel, Long> action;

    public ChannelMinutesAction(Action3<Plugin, Channel, Long> action) {
        this.action = action;
    }

    @Override
    public void call(Plugin plugin, Channel channel, Long epochMinutes, CHLocale locale) {
        // If either model is missing, nothing is forwarded, so the downstream action never sees a
        // null plugin or channel.
        if (plugin == null || channel == null) {
            return;
        }

        long minutesLeft = ChannelUtils.getMinutesLeftToWork(channel, epochMinutes);
        action.call(plugin, channel, minutesLeft);
    }
}
