// Stand-in for the chat plugin's booted user handed to OnBootListener.
package com.zoyi.channel.plugin.android;

public final class User {
    private final String id;

    public User(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
