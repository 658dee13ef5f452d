// Stand-in for the chat plugin's profile boolean field.
package com.zoyi.channel.plugin.android.activity.profile.view;

import android.content.Context;
import android.widget.FrameLayout;

public class EditProfileBooleanView extends FrameLayout {
    private Boolean value;

    public EditProfileBooleanView(Context context) {
        super(context);
    }

    public void setValue(Boolean value) {
        this.value = value;
    }
}
