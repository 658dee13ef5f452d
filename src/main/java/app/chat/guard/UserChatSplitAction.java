/*
 * Turns each chat that is not removed into a display item with its message, session and profile.
 * It then splits the items into open and closed lists for the downstream action. Messages and
 * sessions are looked up by chat id. The profile comes from the assignee, or failing that, from
 * the profile stored under profileKey.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.zoyi.channel.plugin.android.model.entity.ProfileEntity;
import com.zoyi.channel.plugin.android.model.rest.Message;
import com.zoyi.channel.plugin.android.model.rest.Session;
import com.zoyi.channel.plugin.android.model.rest.UserChat;
import com.zoyi.rx.functions.Action2;
import com.zoyi.rx.functions.Action7;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UserChatSplitAction implements Action7<Map<String, UserChat>, Map<String, Session>, Map<String, Message>, Map<String, ProfileEntity>, Map<String, ProfileEntity>, String, Boolean> {
    public final Action2<List<UserChatItem>, List<UserChatItem>> action;

    public UserChatSplitAction(Action2<List<UserChatItem>, List<UserChatItem>> action) {
        this.action = action;
    }

    @Override
    public void call(Map<String, UserChat> userChatMap,
                     Map<String, Session> sessionMap,
                     Map<String, Message> messageMap,
                     Map<String, ProfileEntity> profileMap,
                     Map<String, ProfileEntity> profileMapByKey,
                     String profileKey,
                     Boolean openFirst) {
        List<UserChatItem> open = new ArrayList<>();
        List<UserChatItem> closed = new ArrayList<>();

        for (UserChat chat : userChatMap.values()) {
            if (chat.isStateRemoved()) {
                continue;
            }

            Message message = messageMap.get(chat.getId());
            Session session = sessionMap.get(chat.getId());
            ProfileEntity profile = chat.getAssigneeId() != null
                    ? profileMap.get(chat.getAssigneeId())
                    : null;

            // The key-based profile is a fallback for chats with no assignee or with an assignee
            // missing from profileMap. For example, an unassigned chat with profileKey set gets
            // the entry from profileMapByKey.
            if (profile == null && profileKey != null) {
                profile = profileMapByKey.get(profileKey);
            }

            UserChatItem item = new UserChatItem(chat, message, session, profile);

            // Closed chats are collected only when openFirst is true. With openFirst false they
            // are left out and the closed list stays empty, while open chats go to the open list
            // either way. openFirst must not be null, since it is unboxed.
            if (openFirst && chat.isStateClosed()) {
                closed.add(item);

            } else if (!chat.isStateClosed()) {
                open.add(item);
            }
        }

        action.call(open, closed);
    }
}
