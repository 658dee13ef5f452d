/*
 * A focus listener for the chat input. Gaining focus removes the dim and clears the profile bot
 * store's focus request; losing focus changes nothing.
 */
package app.chat.listeners.focus;

import android.view.View;

import com.zoyi.channel.plugin.android.activity.chat.view.chat.ChatInputView;
import com.zoyi.channel.plugin.android.store.ProfileBotStore;

public final class FocusDimListener implements View.OnFocusChangeListener {

    public final ChatInputView inputView;

    public FocusDimListener(ChatInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            inputView.setInputDim(false);
            // This resets the flag that ProfileBotErrorHandler sets to TRUE, so the request counts
            // as handled.
            ProfileBotStore.get().requestFocus.set(Boolean.FALSE);
        }
    }
}
