/*
 * Error handler for the profile edit screen that always clears the progress indicator, then shows
 * the message in a dialog with an OK button when a message is present.
 */
package app.profile;

import com.zoyi.channel.plugin.android.activity.profile.EditProfileActivity;
import com.zoyi.channel.plugin.android.enumerate.ButtonType;
import com.zoyi.channel.plugin.android.view.dialog.ChannelDialog;
import com.zoyi.rx.functions.Action1;

public final class EditProfileErrorAction implements Action1<String> {

    public final EditProfileActivity activity;

    public EditProfileErrorAction(EditProfileActivity activity) {
        this.activity = activity;
    }


    @Override
    public void call(String message) {
        // Progress is hidden before the null check, so a null message still ends the loading
        // state.
        activity.hideProgress();
        // With a null message no dialog appears, and the activity stays open.
        if (message != null) {
            new ChannelDialog(activity)
                    .setDescription(message)
                    .addButton(ButtonType.OK)
                    .show();
        }
    }
}
