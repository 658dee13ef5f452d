/*
 * Logs the first argument of a leave event. An exception raised while handling that argument is
 * caught and logged as an error instead of propagating.
 */
package app.socket.listener;

import com.zoyi.channel.plugin.android.util.L;
import com.zoyi.channel.plugin.android.util.lang.StringUtils;
import com.zoyi.io.socket.emitter.Emitter;

public final class OnLeavedListener implements Emitter.Listener {

	public static final OnLeavedListener instance = new OnLeavedListener();

	@Override
	public void call(Object... args) {
		L.d("onLeaved: " + args[0]);
		try {
			StringUtils.split((String) args[0], '/');
		} catch (Exception e) {
			L.e(e.getMessage());
		}
	}
}
