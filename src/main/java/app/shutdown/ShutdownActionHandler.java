/*
 * An Rx callback that finishes the given base activity with Transition.NONE when the emitted
 * action is SHUTDOWN; all other action types are ignored.
 */
package app.shutdown;

import com.zoyi.channel.plugin.android.activity.base.BaseActivity2;
import com.zoyi.channel.plugin.android.enumerate.ActionType;
import com.zoyi.channel.plugin.android.enumerate.Transition;
import com.zoyi.rx.functions.Action1;

public final class ShutdownActionHandler implements Action1 {

    public final BaseActivity2 activity;

    public ShutdownActionHandler(BaseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        // Enum constants are compared by reference, so a null emission simply fails the check
        // instead of throwing.
        ActionType actionType = (ActionType) o;
        // Only a shutdown action closes the activity
        if (actionType == ActionType.SHUTDOWN) {
            activity.finish(Transition.NONE);
        }
    }
}
