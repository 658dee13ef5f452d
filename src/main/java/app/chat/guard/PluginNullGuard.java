/*
 * Passes a Plugin to the wrapped callback only when it is non-null, so the callback never receives
 * null from this guard.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.rest.Plugin;
import com.zoyi.rx.functions.Action1;

public final class PluginNullGuard implements Action1<Plugin> {

	public final Action1<Plugin> callback;

	public PluginNullGuard(Action1<Plugin> callback) {
		this.callback = callback;
	}

	@Override
	public void call(Plugin plugin) {
		if (plugin != null) callback.call(plugin);
	}
}
