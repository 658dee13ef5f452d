/*
 * Tests small function and predicate classes from the chat plugin. They cover country-code
 * matching of phone numbers, minutes until a weekly time range opens, lookup of a translation by
 * locale, and parsing of welcome text into linked spans. Each object is built with its fixed
 * settings and applied once per assertion.
 */
package channel.util.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.URLSpan;

import com.zoyi.channel.plugin.android.CHLocale;
import com.zoyi.channel.plugin.android.enumerate.DayOfWeekType;
import com.zoyi.channel.plugin.android.model.rest.I18n;
import com.zoyi.channel.plugin.android.model.rest.TimeRange;
import com.zoyi.com.google.i18n.phonenumbers.Phonenumber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChannelFunctionsTest {

    /**
     * Builds a number with country code 82 and the given national number.
     */
    private static Phonenumber.PhoneNumber korean(long nationalNumber) {
        Phonenumber.PhoneNumber number = new Phonenumber.PhoneNumber();
        number.setCountryCode(82);
        number.setNationalNumber(nationalNumber);
        return number;
    }

    @Test
    public void countryCodeMatchesOnlyTheSameSetCode() {
        assertTrue(new CountryCodeMatchPredicate(82).test(korean(1012345678L)));
        assertFalse(new CountryCodeMatchPredicate(1).test(korean(1012345678L)));
        // A null expected code never matches.
        assertFalse(new CountryCodeMatchPredicate(null).test(korean(1012345678L)));
        // A number without a country code reads as 0 but must not match 0.
        assertFalse(new CountryCodeMatchPredicate(0).test(new Phonenumber.PhoneNumber()));
    }

    @Test
    public void timeRangeDistanceIsZeroInsideTodaysRangeIncludingItsEnds() {
        // Range bounds are minutes of the day: 540 is 9:00 and 1080 is 18:00.
        TimeRange nineToSix = new TimeRange(540, 1080);
        int monday = DayOfWeekType.MONDAY.getIndex();
        // The arguments are today's day index, the range and the current minute, and apply takes
        // the day being asked about; both ends of today's range count as inside.
        assertEquals(0, new TimeRangeDistanceFunction(monday, nineToSix, 600).apply(DayOfWeekType.MONDAY));
        assertEquals(0, new TimeRangeDistanceFunction(monday, nineToSix, 540).apply(DayOfWeekType.MONDAY));
        assertEquals(0, new TimeRangeDistanceFunction(monday, nineToSix, 1080).apply(DayOfWeekType.MONDAY));
    }

    @Test
    public void timeRangeDistanceCountsMinutesToTheNextStartAcrossTheWeek() {
        TimeRange nineToSix = new TimeRange(540, 1080);
        int monday = DayOfWeekType.MONDAY.getIndex();
        // Before today's start, two days later, and a day earlier in the week (wraps to next week).
        assertEquals(60, new TimeRangeDistanceFunction(monday, nineToSix, 480).apply(DayOfWeekType.MONDAY));
        // Monday from minute 480 is 540 − 480 = 60 minutes. Wednesday from Monday at 600 is 2 ×
        // 1440 − 60 = 2820, and Sunday, which comes before Monday in the week, wraps to 6 × 1440 −
        // 60 = 8580.
        assertEquals(2820, new TimeRangeDistanceFunction(monday, nineToSix, 600).apply(DayOfWeekType.WEDNESDAY));
        assertEquals(8580, new TimeRangeDistanceFunction(monday, nineToSix, 600).apply(DayOfWeekType.SUNDAY));
        // After today's end: next week's start.
        assertEquals(9520, new TimeRangeDistanceFunction(monday, nineToSix, 1100).apply(DayOfWeekType.MONDAY));
    }

    @Test
    public void translationIsLookedUpByTheLocaleCode() {
        Map<String, String> texts = new HashMap<>();
        texts.put("ko", "안녕하세요");
        texts.put("en", "Hello");
        // The key is the locale's code, and a locale missing from the map gives null.
        assertEquals("안녕하세요", new LocaleTranslationFunction(CHLocale.KOREAN).apply(new I18n(texts)));
        assertEquals(null, new LocaleTranslationFunction(CHLocale.JAPANESE).apply(new I18n(texts)));
    }

    @Test
    public void welcomeTextIsParsedWithTheWelcomeOptionThatLinksAddresses() {
        // The result is a Spanned with its text unchanged and one URLSpan over the address.
        Spanned parsed = (Spanned) WelcomeTextParserFunction.INSTANCE.apply("Visit https://example.com today");
        assertEquals("Visit https://example.com today", parsed.toString());
        URLSpan[] links = parsed.getSpans(0, parsed.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://example.com", links[0].getURL());
    }
}
