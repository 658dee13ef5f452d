/*
 * Picks what to show as the responder for one chat. That is the manager assigned to the chat under
 * the stored key, or the channel when no such manager is found. The downstream action receives
 * either a Manager or a Channel as a plain Object, so it has to check the type.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.channel.plugin.android.model.rest.Manager;
import com.zoyi.channel.plugin.android.model.rest.UserChat;
import com.zoyi.rx.functions.Action1;
import com.zoyi.rx.functions.Action3;

import java.util.Map;

public final class AssigneeAction implements Action3<Map<String, UserChat>, Map<String, Manager>, Channel> {
    public final Action1<Object> action;
    public final String key;

    public AssigneeAction(String chatKey, Action1<Object> action) {
        this.key = chatKey;
        this.action = action;
    }

    @Override
    public void call(Map<String, UserChat> userChatMap, Map<String, Manager> managerMap, Channel channel) {
        // A null key is handled like a chat that is not in the map.
        UserChat chat = key != null ? userChatMap.get(key) : null;

        if (chat == null) {
            action.call(channel);
            return;
        }

        String assigneeId = chat.getAssigneeId();
        Manager assignee = assigneeId != null ? managerMap.get(assigneeId) : null;

        // An assignee id missing from the manager map falls back to the channel, just as a chat
        // with no assignee does.
        if (assignee != null) {
            action.call(assignee);

        } else {
            action.call(channel);
        }
    }
}
