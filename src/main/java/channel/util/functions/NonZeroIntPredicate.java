/*
 * Predicate that keeps Integers other than zero; a null input throws on unboxing.
 */
package channel.util.functions;

import com.zoyi.com.annimon.stream.function.Predicate;

public final class NonZeroIntPredicate implements Predicate {
    public static final NonZeroIntPredicate INSTANCE = new NonZeroIntPredicate();

    @Override
    public final boolean test(Object obj) {
        return ((Integer) obj).intValue() != 0;
    }
}
