/*
 * Formats each parsed phone number in national style using the PhoneNumberUtil given at
 * construction.
 */
package channel.util.functions;

import com.zoyi.com.annimon.stream.function.Function;
import com.zoyi.com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.zoyi.com.google.i18n.phonenumbers.Phonenumber;

public final class PhoneNumberFormatFunction implements Function {
    public final PhoneNumberUtil phoneUtil;

    public PhoneNumberFormatFunction(PhoneNumberUtil phoneNumberUtil) {
        this.phoneUtil = phoneNumberUtil;
    }

    @Override
    public final Object apply(Object obj) {
        // NATIONAL format leaves out the international country prefix, so the number reads as it
        // would be dialed inside its own country.
        return this.phoneUtil.format((Phonenumber.PhoneNumber) obj, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
    }
}
