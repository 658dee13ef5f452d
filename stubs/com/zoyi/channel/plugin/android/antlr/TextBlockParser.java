// Stand-in for the chat plugin's generated text-block parser (only the tag context and its tag-name tokens).
package com.zoyi.channel.plugin.android.antlr;

import java.util.List;

public final class TextBlockParser {

    public static class TagContext {
        private final List<String> tagNames;

        public TagContext(List<String> tagNames) {
            this.tagNames = tagNames;
        }

        public String TAG_NAME(int i) {
            return tagNames.get(i);
        }
    }
}
