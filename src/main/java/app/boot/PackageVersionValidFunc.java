/*
 * An Rx filter step that decides whether an emitted package wrapper has a valid version, handing
 * the work to BootManager.isValidVersion together with the listener captured at construction.
 */
package app.boot;

import com.zoyi.channel.plugin.android.OnBootListener;
import com.zoyi.channel.plugin.android.model.wrapper.PackageWrapper;
import com.zoyi.channel.plugin.android.util.BootManager;
import com.zoyi.rx.functions.Func1;

public final class PackageVersionValidFunc implements Func1<PackageWrapper, Boolean> {
    public final OnBootListener listener;

    public PackageVersionValidFunc(OnBootListener listener) {
        this.listener = listener;
    }

    @Override
    public Boolean call(PackageWrapper wrapper) {
        // The result comes entirely from BootManager; this class only supplies the stored listener
        // alongside the wrapper.
        return BootManager.isValidVersion(wrapper, listener);
    }
}
