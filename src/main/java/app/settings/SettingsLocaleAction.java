/*
 * An Rx action that passes each emitted locale to the settings presenter's view through
 * onLocaleChange.
 */
package app.settings;

import com.zoyi.channel.plugin.android.CHLocale;
import com.zoyi.channel.plugin.android.activity.settings.SettingsPresenter;
import com.zoyi.channel.plugin.android.activity.settings.contract.SettingsContract;
import com.zoyi.rx.functions.Action1;

public final class SettingsLocaleAction implements Action1<CHLocale> {

    public final SettingsPresenter presenter;

    public SettingsLocaleAction(SettingsPresenter presenter) {this.presenter = presenter;}

    /**
     * The view is read from the presenter and cast to SettingsContract.View each time a locale
     * arrives.
     */
    @Override
    public void call(final CHLocale __) {((SettingsContract.View) presenter.view).onLocaleChange(__);}
}
