/*
 * A click listener that calls submit on the profile bot mobile number input view. It passes no
 * value, so the view decides what is submitted.
 */
package app.chat.listeners.profilebot;

import android.view.View;

import com.zoyi.channel.plugin.android.activity.chat.view.profilebot.ProfileBotInputMobileNumberView;

public final class MobileNumberSubmitListener implements View.OnClickListener {

    public final ProfileBotInputMobileNumberView view;

    public MobileNumberSubmitListener(ProfileBotInputMobileNumberView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.submit();
    }
}
