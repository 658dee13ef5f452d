/*
 * A click listener that calls submit on the profile bot string input view, passing no value; the
 * view supplies its own input.
 */
package app.chat.listeners.profilebot;

import android.view.View;

import com.zoyi.channel.plugin.android.activity.chat.view.profilebot.ProfileBotInputStringView;

public final class StringSubmitListener implements View.OnClickListener {

    public final ProfileBotInputStringView view;

    public StringSubmitListener(ProfileBotInputStringView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.submit();
    }
}
