/*
 * Combines the plugin, an urgent message and the user into the three values a downstream action
 * needs: the plugin, the user's alert value, and whether the message carries marketing content.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.rest.Message;
import com.zoyi.channel.plugin.android.model.rest.Plugin;
import com.zoyi.channel.plugin.android.model.rest.User;
import com.zoyi.rx.functions.Action3;

public final class AlertMarketingAction implements Action3<Plugin, Message, User> {
    public final Action3<Plugin, Integer, Boolean> action;

    public AlertMarketingAction(Action3<Plugin, Integer, Boolean> action) {
        this.action = action;
    }

    @Override
    public void call(Plugin plugin, Message urgentMessage, User user) {
        // Nothing is forwarded when the plugin is null.
        if (plugin != null) {
            // A missing user gives an alert of 0 rather than skipping the call. A missing message
            // counts as having no marketing.
            int alert = user != null ? user.getAlert() : 0;
            boolean hasMarketing = urgentMessage != null && urgentMessage.getMarketing() != null;

            action.call(plugin, alert, hasMarketing);
        }
    }
}
