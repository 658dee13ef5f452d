// Stand-in for the chat plugin's settings contract.
package com.zoyi.channel.plugin.android.activity.settings.contract;

import com.zoyi.channel.plugin.android.CHLocale;
import com.zoyi.channel.plugin.android.enumerate.FetchState;
import com.zoyi.channel.plugin.android.model.rest.User;

import java.util.List;

public interface SettingsContract {
    interface View {
        void onProfileBotSchemasChange(List schemas, User user);

        void onProfileBotSchemasFetchStateChange(FetchState state);

        void onLocaleChange(CHLocale locale);

        void onUnsubscribedChanged(Boolean unsubscribed);
    }
}
