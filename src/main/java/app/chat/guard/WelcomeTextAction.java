/*
 * Picks the welcome text to show. It prefers the support bot entry's plain text, then a message
 * built from the plugin and locale, and finally an empty string.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.CHLocale;
import com.zoyi.channel.plugin.android.model.rest.Plugin;
import com.zoyi.channel.plugin.android.model.rest.SupportBotEntry;
import com.zoyi.channel.plugin.android.util.MessageUtils;
import com.zoyi.rx.functions.Action1;
import com.zoyi.rx.functions.Action3;

public final class WelcomeTextAction implements Action3<Plugin, SupportBotEntry, CHLocale> {
    public final Action1<String> action;

    public WelcomeTextAction(Action1<String> action) {
        this.action = action;
    }

    @Override
    public void call(Plugin plugin, SupportBotEntry supportBotEntry, CHLocale locale) {
        // An entry without plain text is ignored, and the plugin path is tried next.
        if (supportBotEntry != null && supportBotEntry.getPlainText() != null) {
            action.call(supportBotEntry.getPlainText());
            return;
        }

        if (plugin != null) {
            String welcomeMessage = MessageUtils.createWelcomeMessage(plugin, locale).toString();
            action.call(welcomeMessage);
            return;
        }

        // Every path calls the action exactly once, so subscribers always receive a String and
        // never null.
        action.call("");
    }
}
