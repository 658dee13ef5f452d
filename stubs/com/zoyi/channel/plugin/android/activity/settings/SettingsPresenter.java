// Stand-in for the chat plugin's settings presenter.
package com.zoyi.channel.plugin.android.activity.settings;

import com.zoyi.channel.plugin.android.activity.settings.contract.SettingsContract;
import com.zoyi.channel.plugin.android.base.AbstractPresenter;

public class SettingsPresenter extends AbstractPresenter<SettingsContract.View> {
    public SettingsPresenter(SettingsContract.View view) {
        super(view);
    }
}
