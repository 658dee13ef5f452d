// Stand-in for the chat plugin's texts by language code.
package com.zoyi.channel.plugin.android.model.rest;

import java.util.Map;

public class I18n {
    private final Map<String, String> texts;

    public I18n(Map<String, String> texts) {
        this.texts = texts;
    }

    public String get(String language) {
        return texts.get(language);
    }
}
