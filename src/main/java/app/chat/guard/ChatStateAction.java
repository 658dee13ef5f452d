/*
 * Gathers the state of one chat, chosen by the stored key. It hands the downstream action the
 * chat, the message stored under the same key, and three flags. Two of the flags come from the
 * channel and epoch minutes; canAlert is passed through unchanged between them.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.channel.plugin.android.model.rest.Message;
import com.zoyi.channel.plugin.android.model.rest.UserChat;
import com.zoyi.channel.plugin.android.selector.ChannelSelector;
import com.zoyi.channel.plugin.android.util.ChannelUtils;
import com.zoyi.rx.functions.Action5;
import com.zoyi.rx.functions.Action6;

import java.util.Map;

public final class ChatStateAction implements Action6<Map<String, UserChat>, Channel, Boolean, Long, Boolean, Map<String, Message>> {
    public final Action5<UserChat, Message, Boolean, Boolean, Boolean> action;
    public final String key;

    public ChatStateAction(String key, Action5<UserChat, Message, Boolean, Boolean, Boolean> action) {
        this.key = key;
        this.action = action;
    }

    @Override
    public void call(Map<String, UserChat> map, Channel channel, Boolean urgent, Long epochMinutes,
                     Boolean canAlert, Map<String, Message> messages) {
        // The call is skipped when the key is absent or maps to null, so the action always
        // receives a non-null chat. The message, in contrast, may be null. Both maps must be
        // non-null.
        if (!map.containsKey(key) || map.get(key) == null) {
            return;
        }

        UserChat chat = map.get(key);
        Message message = messages.get(key);
        // Both flags are computed from the same channel and epoch minutes, so they reflect one
        // consistent moment in time.
        boolean shouldAcceptAction = ChannelSelector.shouldAcceptAction(channel, epochMinutes, urgent);
        boolean awakeConsumer = ChannelUtils.isWorking(channel, epochMinutes);

        action.call(chat, message, shouldAcceptAction, canAlert, awakeConsumer);
    }
}
