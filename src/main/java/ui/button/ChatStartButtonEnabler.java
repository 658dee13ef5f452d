/*
 * Rx callback that enables the chat start button when it receives false and disables it when it
 * receives true.
 */
package ui.button;

import com.zoyi.channel.plugin.android.view.button.ChatStartButton;
import com.zoyi.rx.functions.Action1;

public final class ChatStartButtonEnabler implements Action1 {
    public final ChatStartButton button;

    @Override
    public final void call(Object obj) {
        ChatStartButton chatStartButton = this.button;
        Boolean bool = (Boolean) obj;
        // The flag is inverted before use, and a null Boolean throws on unboxing.
        chatStartButton.setEnabled(!bool.booleanValue());
    }

    public ChatStartButtonEnabler(ChatStartButton button) {
        this.button = button;
    }
}
