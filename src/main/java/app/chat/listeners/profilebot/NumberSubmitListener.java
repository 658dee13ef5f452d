/*
 * A click listener that calls submit on the profile bot number input view, passing no value; the
 * view supplies its own input.
 */
package app.chat.listeners.profilebot;

import android.view.View;

import com.zoyi.channel.plugin.android.activity.chat.view.profilebot.ProfileBotInputNumberView;

public final class NumberSubmitListener implements View.OnClickListener {

    public final ProfileBotInputNumberView view;

    public NumberSubmitListener(ProfileBotInputNumberView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.submit();
    }
}
