/*
 * Derives a single away flag from the channel, the current time in epoch minutes and the support
 * bot entry, then passes it to the wrapped action.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.channel.plugin.android.model.rest.SupportBotEntry;
import com.zoyi.channel.plugin.android.util.ChannelUtils;
import com.zoyi.channel.plugin.android.util.CompareUtils;
import com.zoyi.rx.functions.Action1;
import com.zoyi.rx.functions.Action3;

public final class ChannelAwayAction implements Action3<Channel, Long, SupportBotEntry> {
    public final Action1<Boolean> action;

    public ChannelAwayAction(Action1<Boolean> action) {
        this.action = action;
    }

    @Override
    public void call(Channel channel, Long epochMinutes, SupportBotEntry entry) {
        // Without a channel, the flag is forced to true.
        if (channel == null) {
            action.call(true);
            return;
        }

        boolean isWorking = ChannelUtils.isWorking(channel, epochMinutes);
        boolean disableAway = CompareUtils.exists(channel.getAwayOption(), new String[]{"disabled", "hidden"});
        boolean hasEntry = entry != null;

        // True only when isWorking reports false, the away option is "disabled" or "hidden", and
        // no entry exists. For example, not working, "hidden" and no entry give true, while the
        // same with an entry gives false.
        action.call(!isWorking && disableAway && !hasEntry);
    }
}
