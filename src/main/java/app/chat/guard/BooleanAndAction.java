/*
 * Forwards the logical AND of two booleans to a single-value action. Both arguments must be
 * non-null because they are unboxed.
 */
package app.chat.guard;

import com.zoyi.rx.functions.Action1;
import com.zoyi.rx.functions.Action2;

public final class BooleanAndAction implements Action2<Boolean, Boolean> {
    public final Action1<Boolean> action;

    public BooleanAndAction(Action1<Boolean> action) {
        this.action = action;
    }

    @Override
    public void call(Boolean a, Boolean b) {
        action.call(a && b);
    }
}
