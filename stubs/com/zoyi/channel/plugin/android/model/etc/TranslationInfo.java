// Stand-in for the chat plugin's message translation info.
package com.zoyi.channel.plugin.android.model.etc;

public final class TranslationInfo {
    private final String text;

    public TranslationInfo(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
