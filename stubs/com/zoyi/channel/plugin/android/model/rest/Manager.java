// Stand-in for the chat plugin's manager.
package com.zoyi.channel.plugin.android.model.rest;

public class Manager implements com.zoyi.channel.plugin.android.model.entity.ProfileEntity {
    private final String id;

    public Manager(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
