// Stand-in for the chat plugin's profile date field.
package com.zoyi.channel.plugin.android.activity.profile.view;

import android.content.Context;
import android.widget.FrameLayout;

public class EditProfileDateView extends FrameLayout {
    private Long value;

    public EditProfileDateView(Context context) {
        super(context);
    }

    public void setValue(Long value) {
        this.value = value;
    }
}
