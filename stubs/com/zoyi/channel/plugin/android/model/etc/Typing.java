// Stand-in for the chat plugin's typing indicator.
package com.zoyi.channel.plugin.android.model.etc;

public final class Typing {
    private final String chatId;
    private final Long createdAt;

    public Typing(String chatId, Long createdAt) {
        this.chatId = chatId;
        this.createdAt = createdAt;
    }

    public String getChatId() {
        return chatId;
    }

    public Long getCreatedAt() {
        return createdAt;
    }
}
