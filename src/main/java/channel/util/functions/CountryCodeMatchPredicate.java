/*
 * Predicate that keeps parsed phone numbers whose country code equals one given code.
 */
package channel.util.functions;

import com.zoyi.com.annimon.stream.function.Predicate;
import com.zoyi.com.google.i18n.phonenumbers.Phonenumber;

public final class CountryCodeMatchPredicate implements Predicate {
    public final Integer countryCode;

    public CountryCodeMatchPredicate(Integer num) {
        this.countryCode = num;
    }

    @Override
    public final boolean test(Object obj) {
        Integer num = this.countryCode;
        Phonenumber.PhoneNumber phoneNumber = (Phonenumber.PhoneNumber) obj;
        // A null expected code or a number without a country code never matches, and comparing
        // unboxed ints avoids Integer identity checks.
        return phoneNumber.hasCountryCode() && num != null && phoneNumber.getCountryCode() == num.intValue();
    }
}
