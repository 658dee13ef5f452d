/*
 * Reports whether the user is unsubscribed and treats a missing user as subscribed by sending
 * false, so the downstream action is called on every emission.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.rest.User;
import com.zoyi.rx.functions.Action1;

public final class UserUnsubscribedAction implements Action1<User> {
    public final Action1<Boolean> action;

    public UserUnsubscribedAction(Action1<Boolean> action) {
        this.action = action;
    }

    @Override
    public void call(User user) {
        if (user != null) {
            action.call(user.getUnsubscribed());

        } else {
            action.call(false);
        }
    }
}
