// Stand-in for the chat plugin's CHLocale (the messenger languages, written as their language codes).
package com.zoyi.channel.plugin.android;

public enum CHLocale {
    ENGLISH("en"), KOREAN("ko"), JAPANESE("ja");

    private final String code;

    CHLocale(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
