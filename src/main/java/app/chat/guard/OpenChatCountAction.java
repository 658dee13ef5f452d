/*
 * Counts the chats that are neither closed nor removed. It reports whether search should be
 * offered, together with that count capped at 99. A null map counts as zero.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.CHLocale;
import com.zoyi.channel.plugin.android.model.rest.UserChat;
import com.zoyi.rx.functions.Action2;
import com.zoyi.rx.functions.Action3;

import java.util.Map;

public final class OpenChatCountAction implements Action3<String, Map<String, UserChat>, CHLocale> {
    public final Action2<Boolean, Integer> action;

    public OpenChatCountAction(Action2<Boolean, Integer> action) {
        this.action = action;
    }

    @Override
    public void call(String query, Map<String, UserChat> map, CHLocale chLocale) {
        int count = 0;
        if (map != null) {
            for (UserChat chat : map.values()) {
                // Every open chat is counted; closed and removed ones are not.
                if (!chat.isStateClosed() && !chat.isStateRemoved()) {
                    count++;
                }
            }
        }
        // Search is offered when a query is already typed or more than 99 open chats exist. For
        // example, 120 open chats and no query give (true, 99), while 5 give (false, 5).
        boolean searchAvailable = (query != null && !query.isEmpty()) || count > 99;
        action.call(searchAvailable, Math.min(count, 99));
    }
}
