// Stand-in for the chat plugin's message text parser (option: turn web addresses into links).
package com.zoyi.channel.plugin.android.util.message;

import android.text.SpannableStringBuilder;
import android.text.util.Linkify;

public final class MessageParserUtils {

    public static final class ParseOption {
        public final boolean linkify;

        public ParseOption(boolean linkify) {
            this.linkify = linkify;
        }
    }

    public static CharSequence parseText(String text, ParseOption option) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text != null ? text.trim() : "");
        if (option != null && option.linkify) {
            Linkify.addLinks(builder, Linkify.WEB_URLS);
        }
        return builder;
    }
}
