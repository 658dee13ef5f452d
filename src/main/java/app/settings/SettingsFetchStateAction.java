/*
 * An Rx action that forwards each fetch state for the profile bot schemas to the settings
 * presenter's view.
 */
package app.settings;

import com.zoyi.channel.plugin.android.activity.settings.SettingsPresenter;
import com.zoyi.channel.plugin.android.activity.settings.contract.SettingsContract;
import com.zoyi.channel.plugin.android.enumerate.FetchState;
import com.zoyi.rx.functions.Action1;

public final class SettingsFetchStateAction implements Action1<FetchState> {

    public final SettingsPresenter presenter;

    /**
     * The presenter's view is read and cast to SettingsContract.View on every call, so a view
     * swapped later is still the one reached.
     */
    public SettingsFetchStateAction(SettingsPresenter presenter) {this.presenter = presenter;}

    @Override
    public void call(FetchState state) {
        ((SettingsContract.View) presenter.view).onProfileBotSchemasFetchStateChange(state);
    }
}
