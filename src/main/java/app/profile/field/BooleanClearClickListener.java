/*
 * Click handler that clears an editable boolean profile field by setting its value to null, which
 * is distinct from setting it to false.
 */
package app.profile.field;

import android.view.View;

import com.zoyi.channel.plugin.android.activity.profile.view.EditProfileBooleanView;

public final class BooleanClearClickListener implements View.OnClickListener {

    public final EditProfileBooleanView view;

    public BooleanClearClickListener(EditProfileBooleanView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.setValue(null);
    }
}
