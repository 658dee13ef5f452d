/*
 * A click listener for the profile bot's boolean input that submits FALSE to the view.
 * BooleanYesClickListener is its counterpart and submits TRUE.
 */
package app.chat.listeners.profilebot;

import android.view.View;

import com.zoyi.channel.plugin.android.activity.chat.view.profilebot.ProfileBotInputBooleanView;

public final class BooleanNoClickListener implements View.OnClickListener {

    public final ProfileBotInputBooleanView view;

    public BooleanNoClickListener(ProfileBotInputBooleanView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.submit(Boolean.FALSE);
    }
}
