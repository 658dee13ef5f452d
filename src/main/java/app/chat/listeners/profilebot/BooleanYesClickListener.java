/*
 * A click listener for the profile bot's boolean input that submits TRUE to the view.
 * BooleanNoClickListener is its counterpart and submits FALSE.
 */
package app.chat.listeners.profilebot;

import android.view.View;

import com.zoyi.channel.plugin.android.activity.chat.view.profilebot.ProfileBotInputBooleanView;

public final class BooleanYesClickListener implements View.OnClickListener {

    public final ProfileBotInputBooleanView view;

    public BooleanYesClickListener(ProfileBotInputBooleanView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.submit(Boolean.TRUE);
    }
}
