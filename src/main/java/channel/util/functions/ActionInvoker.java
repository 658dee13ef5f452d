/*
 * Adapts a no-argument action into a one-argument Rx callback: call ignores the value it receives
 * and just runs the wrapped action.
 */
package channel.util.functions;

import com.zoyi.rx.functions.Action0;
import com.zoyi.rx.functions.Action1;

public final class ActionInvoker implements Action1 {
    public final Action0 action;

    @Override
    public final void call(Object obj) {
        this.action.call();
    }

    public ActionInvoker(Action0 action) {
        this.action = action;
    }
}
