// Stand-in for the chat plugin's plugin settings with their welcome texts.
package com.zoyi.channel.plugin.android.model.rest;

public class Plugin implements com.zoyi.channel.plugin.android.model.entity.Entity {
    private final String id;
    private final I18n welcomeI18n;

    public Plugin(String id, I18n welcomeI18n) {
        this.id = id;
        this.welcomeI18n = welcomeI18n;
    }

    public String getId() {
        return id;
    }

    public I18n getWelcomeI18n() {
        return welcomeI18n;
    }
}
