/*
 * An Rx mapping step that ignores the emitted package wrapper and starts the plugin boot with the
 * settings and profile captured at construction.
 */
package app.boot;

import com.zoyi.channel.plugin.android.ChannelPluginSettings;
import com.zoyi.channel.plugin.android.Profile;
import com.zoyi.channel.plugin.android.model.wrapper.PackageWrapper;
import com.zoyi.channel.plugin.android.util.BootManager;
import com.zoyi.rx.functions.Func1;

public final class BootPluginFunc implements Func1<PackageWrapper, Object> {

    public final ChannelPluginSettings settings;
    public final Profile profile;

    public BootPluginFunc(ChannelPluginSettings settings, Profile profile) {
        this.settings = settings;
        this.profile = profile;
    }

    @Override
    public Object call(PackageWrapper wrapper) {
        // The wrapper argument is never read; its emission only sets off the boot, and whatever
        // BootManager.bootPlugin returns is passed downstream.
        return BootManager.bootPlugin(settings, profile);
    }
}
