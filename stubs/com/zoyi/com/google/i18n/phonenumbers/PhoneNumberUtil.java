// Stand-in for the chat plugin's shaded copy of libphonenumber's PhoneNumberUtil (delegates to com.googlecode.libphonenumber).
package com.zoyi.com.google.i18n.phonenumbers;

/**
 * Only format is offered, unlike libphonenumber's PhoneNumberUtil, which also parses and validates
 * numbers.
 */
public final class PhoneNumberUtil {
    public enum PhoneNumberFormat { E164, INTERNATIONAL, NATIONAL, RFC3966 }

    private static PhoneNumberUtil instance;
    private final com.google.i18n.phonenumbers.PhoneNumberUtil delegate;

    private PhoneNumberUtil(com.google.i18n.phonenumbers.PhoneNumberUtil delegate) {
        this.delegate = delegate;
    }

    public static synchronized PhoneNumberUtil getInstance() {
        if (instance == null) {
            instance = new PhoneNumberUtil(com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance());
        }
        return instance;
    }

    public String format(Phonenumber.PhoneNumber number, PhoneNumberFormat format) {
        return delegate.format(number, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.valueOf(format.name()));
    }
}
