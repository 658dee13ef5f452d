/*
 * Fetches the KeyguardManager system service from a Context.
 */
package channel.util.functions.keyguard;

import android.app.KeyguardManager;
import android.content.Context;

import com.zoyi.com.annimon.stream.function.Function;

public final class KeyguardManagerFunction implements Function {
    public static final KeyguardManagerFunction INSTANCE = new KeyguardManagerFunction();

    @Override
    public final Object apply(Object obj) {
        // "keyguard" is the value of Context.KEYGUARD_SERVICE, so the lookup returns the keyguard
        // service.
        return (KeyguardManager) ((Context) obj).getSystemService("keyguard");
    }
}
