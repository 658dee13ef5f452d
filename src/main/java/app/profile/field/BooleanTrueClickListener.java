/*
 * Click handler that sets an editable boolean profile field to Boolean.TRUE, pairing with the
 * false and clear listeners.
 */
package app.profile.field;

import android.view.View;

import com.zoyi.channel.plugin.android.activity.profile.view.EditProfileBooleanView;

public final class BooleanTrueClickListener implements View.OnClickListener {

    public final EditProfileBooleanView view;

    public BooleanTrueClickListener(EditProfileBooleanView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.setValue(Boolean.TRUE);
    }
}
