/*
 * Casts each input to TelephonyManager and returns it; an object of another type throws
 * ClassCastException, while null passes through.
 */
package channel.util.functions;

import android.telephony.TelephonyManager;

import com.zoyi.com.annimon.stream.function.Function;

public final class TelephonyManagerCastFunction implements Function {
    public static final TelephonyManagerCastFunction INSTANCE = new TelephonyManagerCastFunction();

    @Override
    public final Object apply(Object obj) {
        return (TelephonyManager) obj;
    }
}
