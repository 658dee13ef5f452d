// Stand-in for the chat plugin's chat session.
package com.zoyi.channel.plugin.android.model.rest;

public class Session implements com.zoyi.channel.plugin.android.model.entity.Entity {
    private final String id;

    public Session(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
