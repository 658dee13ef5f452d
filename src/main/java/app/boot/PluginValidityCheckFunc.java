/*
 * An Rx filter step that decides whether an emitted plugin wrapper is valid, handing the work to
 * BootManager.isValidPlugin together with the boot listener captured at construction.
 */
package app.boot;

import com.zoyi.channel.plugin.android.OnBootListener;
import com.zoyi.channel.plugin.android.model.wrapper.PluginWrapper;
import com.zoyi.channel.plugin.android.util.BootManager;
import com.zoyi.rx.functions.Func1;

public final class PluginValidityCheckFunc implements Func1<PluginWrapper, Boolean> {
    public final OnBootListener listener;

    public PluginValidityCheckFunc(OnBootListener listener) {
        this.listener = listener;
    }

    @Override
    public Boolean call(PluginWrapper wrapper) {
        // The result comes entirely from BootManager; this class only supplies the stored listener
        // alongside the wrapper.
        return BootManager.isValidPlugin(wrapper, listener);
    }
}
