/*
 * Parses a welcome-message string into its formatted form with MessageParserUtils, using the
 * option set MessageUtils supplies for welcome messages.
 */
package channel.util.functions;

import com.zoyi.channel.plugin.android.util.MessageUtils;
import com.zoyi.channel.plugin.android.util.message.MessageParserUtils;
import com.zoyi.com.annimon.stream.function.Function;

public final class WelcomeTextParserFunction implements Function {
    public static final WelcomeTextParserFunction INSTANCE = new WelcomeTextParserFunction();

    @Override
    public final Object apply(Object obj) {
        return MessageParserUtils.parseText((String) obj, MessageUtils.getWelcomeMessageOption());
    }
}
