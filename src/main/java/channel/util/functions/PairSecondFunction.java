/*
 * Extracts the second element of an Android Pair as it is, with no cast, so any value type passes.
 */
package channel.util.functions;

import android.util.Pair;

import com.zoyi.com.annimon.stream.function.Function;

public final class PairSecondFunction implements Function {
    public static final PairSecondFunction INSTANCE = new PairSecondFunction();

    @Override
    public final Object apply(Object obj) {
        return ((Pair) obj).second;
    }
}
