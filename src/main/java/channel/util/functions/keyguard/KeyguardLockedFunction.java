/*
 * Reports, as a Boolean, whether the screen lock is currently engaged according to a given
 * KeyguardManager.
 */
package channel.util.functions.keyguard;

import android.app.KeyguardManager;
import android.os.Build;

import com.zoyi.com.annimon.stream.function.Function;

public final class KeyguardLockedFunction implements Function {
    public static final KeyguardLockedFunction INSTANCE = new KeyguardLockedFunction();

    @Override
    public final Object apply(Object obj) {
        KeyguardManager keyguardManager = (KeyguardManager) obj;
        // From API 22 the code asks isKeyguardLocked; on older devices it falls back to
        // inKeyguardRestrictedInputMode.
        return Build.VERSION.SDK_INT >= 22 ? Boolean.valueOf(keyguardManager.isKeyguardLocked()) : Boolean.valueOf(keyguardManager.inKeyguardRestrictedInputMode());
    }
}
