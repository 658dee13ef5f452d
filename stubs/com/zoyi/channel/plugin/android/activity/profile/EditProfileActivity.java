// Stand-in for the chat plugin's profile edit screen.
package com.zoyi.channel.plugin.android.activity.profile;

import android.view.View;

import com.zoyi.channel.plugin.android.activity.base.BaseActivity2;

public class EditProfileActivity extends BaseActivity2 {
    private View progress;

    public void hideProgress() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
