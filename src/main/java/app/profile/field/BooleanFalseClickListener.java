/*
 * Click handler that sets an editable boolean profile field to Boolean.FALSE, pairing with the
 * true and clear listeners.
 */
package app.profile.field;

import android.view.View;

import com.zoyi.channel.plugin.android.activity.profile.view.EditProfileBooleanView;

public final class BooleanFalseClickListener implements View.OnClickListener {

    public final EditProfileBooleanView view;

    public BooleanFalseClickListener(EditProfileBooleanView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.setValue(Boolean.FALSE);
    }
}
