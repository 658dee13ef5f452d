// Stand-in for the chat plugin's message helpers (welcome message of the plugin in a language).
package com.zoyi.channel.plugin.android.util;

import com.zoyi.channel.plugin.android.CHLocale;
import com.zoyi.channel.plugin.android.model.rest.Plugin;
import com.zoyi.channel.plugin.android.util.message.MessageParserUtils;

public final class MessageUtils {
    private static final MessageParserUtils.ParseOption WELCOME_OPTION = new MessageParserUtils.ParseOption(true);

    public static MessageParserUtils.ParseOption getWelcomeMessageOption() {
        return WELCOME_OPTION;
    }

    public static CharSequence createWelcomeMessage(Plugin plugin, CHLocale locale) {
        String text = plugin.getWelcomeI18n() != null && locale != null ? plugin.getWelcomeI18n().get(locale.toString()) : null;
        return MessageParserUtils.parseText(text, WELCOME_OPTION);
    }
}
