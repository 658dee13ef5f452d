/*
 * Resolves what the welcome area should show by checking its inputs in a fixed priority order. It
 * reports a fetch state plus either a support bot entry or a welcome text, never both.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.CHLocale;
import com.zoyi.channel.plugin.android.enumerate.FetchState;
import com.zoyi.channel.plugin.android.model.rest.Plugin;
import com.zoyi.channel.plugin.android.model.rest.SupportBotEntry;
import com.zoyi.channel.plugin.android.util.MessageUtils;
import com.zoyi.rx.functions.Action3;
import com.zoyi.rx.functions.Action5;

public final class FetchStateAction implements Action5<Plugin, FetchState, SupportBotEntry, FetchState, CHLocale> {
    public final Action3<FetchState, SupportBotEntry, CharSequence> action;

    public FetchStateAction(Action3<FetchState, SupportBotEntry, CharSequence> action) {
        this.action = action;
    }

    @Override
    public void call(Plugin plugin, FetchState supportBotEntryState, SupportBotEntry supportBotEntry,
                     FetchState userState, CHLocale locale) {
        // The user's fetch state comes first: until it is COMPLETE, that state is reported as is
        // and nothing else is considered.
        if (userState != FetchState.COMPLETE) {
            action.call(userState, null, null);

        } else if (supportBotEntry != null) {
            // A loaded entry wins even if the entry's own fetch state is not COMPLETE, because
            // that check comes later.
            action.call(FetchState.COMPLETE, supportBotEntry, null);

        } else if (supportBotEntryState != FetchState.COMPLETE) {
            action.call(supportBotEntryState, null, null);

        } else if (plugin != null) {
            // Reached only when both fetch states are COMPLETE and there is no entry. For example,
            // with a plugin present this gives COMPLETE plus the built welcome text; with a null
            // plugin it gives FAILED.
            CharSequence welcomeMessage = MessageUtils.createWelcomeMessage(plugin, locale);
            action.call(FetchState.COMPLETE, null, welcomeMessage);

        } else {
            action.call(FetchState.FAILED, null, null);
        }
    }
}
