/*
 * Chooses which preview to display: loading, failed, the chats or the welcome. The chat fetch
 * state is checked first, then whether any chat is open, then the support bot entry and its fetch
 * state, and finally the plugin and user.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.activity.lounge.enumerate.PreviewState;
import com.zoyi.channel.plugin.android.enumerate.FetchState;
import com.zoyi.channel.plugin.android.model.rest.Plugin;
import com.zoyi.channel.plugin.android.model.rest.SupportBotEntry;
import com.zoyi.channel.plugin.android.model.rest.User;
import com.zoyi.channel.plugin.android.model.rest.UserChat;
import com.zoyi.rx.functions.Action1;
import com.zoyi.rx.functions.Action7;

import java.util.Map;

public final class PreviewStateAction implements Action7<FetchState, Map<String, UserChat>, FetchState, SupportBotEntry, Plugin, User, Boolean> {
    public final Action1<PreviewState> action;

    public PreviewStateAction(Action1<PreviewState> action) {
        this.action = action;
    }

    @Override
    public void call(FetchState userChatObservable, Map<String, UserChat> userChatMap,
                     FetchState supportBotEntryObservable, SupportBotEntry supportBotEntry,
                     Plugin plugin, User user, Boolean autoScrolling) {
        // A chat fetch that is LOADING or FAILED decides the result before the chat map is read.
        if (userChatObservable == FetchState.LOADING) {
            action.call(PreviewState.LOADING);
            return;
        }

        if (userChatObservable == FetchState.FAILED) {
            action.call(PreviewState.FAILED);
            return;
        }

        boolean shouldShowChat = false;

        if (userChatMap != null) {
            int count = 0;

            // A single chat that is neither closed nor removed is enough to choose CHATS over any
            // welcome state. A null map is treated as having no open chat.
            for (UserChat chat : userChatMap.values()) {
                if (!chat.isStateClosed() && !chat.isStateRemoved()) {
                    if (count < 3) {
                        count++;
                    }

                    shouldShowChat = true;
                }
            }
        }

        if (shouldShowChat) {
            action.call(PreviewState.CHATS);

        } else if (supportBotEntryObservable == FetchState.LOADING) {
            // Reached only with no open chat, so the entry's fetch state now decides whether to
            // wait or fail.
            action.call(PreviewState.LOADING);

        } else if (supportBotEntryObservable == FetchState.FAILED) {
            action.call(PreviewState.FAILED);

        } else if (supportBotEntry != null && supportBotEntry.getPlainText() != null) {
            // An entry with plain text gives WELCOME. Without one, WELCOME still follows when both
            // plugin and user are present, and FAILED otherwise. For example, no open chats, entry
            // fetch COMPLETE, entry null, with plugin and user set, gives WELCOME.
            action.call(PreviewState.WELCOME);

        } else if (plugin != null && user != null) {
            action.call(PreviewState.WELCOME);

        } else {
            action.call(PreviewState.FAILED);
        }
    }
}
