// Stand-in for the chat plugin's message.
package com.zoyi.channel.plugin.android.model.rest;

public class Message implements com.zoyi.channel.plugin.android.model.entity.Entity {
    private final String id;
    private final Object marketing;

    public Message(String id, Object marketing) {
        this.id = id;
        this.marketing = marketing;
    }

    public String getId() {
        return id;
    }

    public Object getMarketing() {
        return marketing;
    }
}
