/*
 * An Rx action that takes a list of bot schemas and a profile bot user and forwards both to the
 * settings presenter's view.
 */
package app.settings;

import com.zoyi.channel.plugin.android.activity.settings.SettingsPresenter;
import com.zoyi.channel.plugin.android.activity.settings.contract.SettingsContract;
import com.zoyi.channel.plugin.android.model.rest.User;
import com.zoyi.rx.functions.Action2;

import java.util.List;

public final class SettingsBotSchemasAction implements Action2<List, User> {

    public final SettingsPresenter presenter;

    /**
     * The presenter is kept so that its view is cast to SettingsContract.View on every call; the
     * list stays raw and is passed on as it is.
     */
    public SettingsBotSchemasAction(SettingsPresenter presenter) {this.presenter = presenter;}

    @Override
    public void call(final List botSchemas, final User profileBot) {
        ((SettingsContract.View) presenter.view).onProfileBotSchemasChange(botSchemas, profileBot);
    }
}
