// Stand-in for the chat plugin's app messenger link.
package com.zoyi.channel.plugin.android.model.rest;

public class AppMessengerUri {
    private final String uri;

    public AppMessengerUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
