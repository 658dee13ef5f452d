/*
 * Filters all typing indicators down to those whose chat id equals the stored one, then delivers
 * them sorted by creation time.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.etc.Typing;
import com.zoyi.rx.functions.Action1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ChatTypingsAction implements Action1<Map<Integer, Typing>> {
    public final Action1<List<Typing>> action;
    public final String chatId;

    public ChatTypingsAction(String chatId, Action1<List<Typing>> action) {
        this.chatId = chatId;
        this.action = action;
    }

    @Override
    public void call(Map<Integer, Typing> integerTypingMap) {
        final List<Typing> typings = new ArrayList<>();
        for (Typing typing : integerTypingMap.values()) {
            // Entries that are null or have no chat id are skipped. A null stored chatId therefore
            // matches nothing.
            boolean isTypingExist = typing != null && typing.getChatId() != null;
            boolean isSameChatId = isTypingExist && typing.getChatId().equals(chatId);
            if (isSameChatId) {
                typings.add(typing);
            }
        }
        // Sorts with the shared createdAt comparator. An empty list is still delivered, so
        // subscribers are told when nobody is typing.
        Collections.sort(typings, TypingCreatedAtComparator.INSTANCE);
        action.call(typings);
    }
}
