/*
 * Extracts the first element of an Android Pair, which must be a String or the cast fails.
 */
package channel.util.functions;

import android.util.Pair;

import com.zoyi.com.annimon.stream.function.Function;

public final class PairFirstFunction implements Function {
    public static final PairFirstFunction INSTANCE = new PairFirstFunction();

    @Override
    public final Object apply(Object obj) {
        return (String) ((Pair) obj).first;
    }
}
