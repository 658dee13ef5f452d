/*
 * Maps Integer.MAX_VALUE to -1 and passes every other Integer through unchanged, so 5 stays 5 and
 * 2147483647 becomes -1.
 */
package channel.util.functions;

import com.zoyi.com.annimon.stream.function.Function;

public final class MaxIntToNegativeOneFunction implements Function {
    public static final MaxIntToNegativeOneFunction INSTANCE = new MaxIntToNegativeOneFunction();

    @Override
    public final Object apply(Object obj) {
        Integer num = (Integer) obj;
        return num.intValue() == Integer.MAX_VALUE ? -1 : num;
    }
}
