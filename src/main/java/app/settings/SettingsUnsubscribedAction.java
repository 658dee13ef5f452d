/*
 * An Rx action that forwards each unsubscribed flag to the settings presenter's view.
 */
package app.settings;

import com.zoyi.channel.plugin.android.activity.settings.SettingsPresenter;
import com.zoyi.channel.plugin.android.activity.settings.contract.SettingsContract;
import com.zoyi.rx.functions.Action1;

public final class SettingsUnsubscribedAction implements Action1<Boolean> {

    public final SettingsPresenter presenter;

    public SettingsUnsubscribedAction(SettingsPresenter presenter) {this.presenter = presenter;}

    /**
     * The Boolean is passed on as it is, with no unboxing, so a null value reaches the view
     * unchanged.
     */
    @Override
    public void call(final Boolean __) {
        ((SettingsContract.View) presenter.view).onUnsubscribedChanged(__);
    }
}
