// Stand-in for the chat plugin's support bot entry.
package com.zoyi.channel.plugin.android.model.rest;

public class SupportBotEntry {
    private final String plainText;

    public SupportBotEntry(String plainText) {
        this.plainText = plainText;
    }

    public String getPlainText() {
        return plainText;
    }
}
