// Stand-in for the chat plugin's bot.
package com.zoyi.channel.plugin.android.model.rest;

public class Bot implements com.zoyi.channel.plugin.android.model.entity.ProfileEntity {
    private final String id;

    public Bot(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
