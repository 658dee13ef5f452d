// Stand-in for the chat plugin's country with its calling code.
package com.zoyi.channel.plugin.android.model.rest;

public class Country {
    private final String callingCode;

    public Country(String callingCode) {
        this.callingCode = callingCode;
    }

    public String getCallingCode() {
        return callingCode;
    }
}
