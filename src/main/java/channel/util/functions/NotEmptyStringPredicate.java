/*
 * Predicate that keeps non-empty strings; a blank string such as " " passes, and null throws.
 */
package channel.util.functions;

import com.zoyi.com.annimon.stream.function.Predicate;

public final class NotEmptyStringPredicate implements Predicate {
    public static final NotEmptyStringPredicate INSTANCE = new NotEmptyStringPredicate();

    @Override
    public final boolean test(Object obj) {
        return !((String) obj).isEmpty();
    }
}
