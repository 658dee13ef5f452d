/*
 * Picks from an I18n object the text for one fixed locale, looked up by the locale's string form.
 */
package channel.util.functions;

import com.zoyi.channel.plugin.android.CHLocale;
import com.zoyi.channel.plugin.android.model.rest.I18n;
import com.zoyi.com.annimon.stream.function.Function;

public final class LocaleTranslationFunction implements Function {
    public final CHLocale locale;

    @Override
    public final Object apply(Object obj) {
        CHLocale cHLocale = this.locale;
        // A null locale fails here with NullPointerException when toString is called.
        return ((I18n) obj).get(cHLocale.toString());
    }

    public LocaleTranslationFunction(CHLocale locale) {
        this.locale = locale;
    }
}
