// Stand-in for the chat plugin's shaded copy of libphonenumber's Phonenumber (extends the one of com.googlecode.libphonenumber).
package com.zoyi.com.google.i18n.phonenumbers;

public final class Phonenumber {
    private Phonenumber() {
    }

    public static class PhoneNumber extends com.google.i18n.phonenumbers.Phonenumber.PhoneNumber {
    }
}
