/*
 * Success handler for the profile edit screen that clears the progress indicator and then closes
 * the activity.
 */
package app.profile;

import com.zoyi.channel.plugin.android.activity.profile.EditProfileActivity;
import com.zoyi.rx.functions.Action0;

public final class EditProfileFinishAction implements Action0 {

    public final EditProfileActivity activity;

    public EditProfileFinishAction(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        // Progress is hidden before finish so that the indicator is not left showing while the
        // activity closes.
        activity.hideProgress();
        activity.finish();
    }
}
