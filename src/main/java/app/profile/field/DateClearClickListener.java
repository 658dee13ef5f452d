/*
 * Click handler that clears an editable date profile field by setting its value to null.
 */
package app.profile.field;

import android.view.View;

import com.zoyi.channel.plugin.android.activity.profile.view.EditProfileDateView;

public final class DateClearClickListener implements View.OnClickListener {

    public final EditProfileDateView view;

    public DateClearClickListener(EditProfileDateView view) {
        this.view = view;
    }
    @Override
    public void onClick(View v) {
        this.view.setValue(null);
    }
}
