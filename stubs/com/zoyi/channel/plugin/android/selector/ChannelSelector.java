// Stand-in for the chat plugin's channel selectors (urgent actions and working or away-accepting channels take actions).
package com.zoyi.channel.plugin.android.selector;

import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.channel.plugin.android.util.ChannelUtils;

public final class ChannelSelector {
    public static boolean shouldAcceptAction(Channel channel, Long time, Boolean urgent) {
        if (channel == null) {
            return false;
        }
        return Boolean.TRUE.equals(urgent) || ChannelUtils.isWorking(channel, time) || !"disabled".equals(channel.getAwayOption());
    }
}
