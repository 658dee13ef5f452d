/*
 * Forwards the user's alert value to the wrapped action. It makes no call at all when the user is
 * null, unlike the false fallback in UserUnsubscribedAction.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.rest.User;
import com.zoyi.rx.functions.Action1;

public final class UserAlertAction implements Action1<User> {
    public final Action1<Integer> action;

    public UserAlertAction(Action1<Integer> action) {
        this.action = action;
    }

    @Override
    public void call(User user) {
        if (user != null) {
            action.call(user.getAlert());
        }
    }
}
