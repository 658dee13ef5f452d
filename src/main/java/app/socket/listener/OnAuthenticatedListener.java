/*
 * Logs the first argument of an authenticated socket event at debug level. The event must carry at
 * least one argument, because the first is read unconditionally.
 */
package app.socket.listener;

import com.zoyi.channel.plugin.android.util.L;
import com.zoyi.io.socket.emitter.Emitter;

public final class OnAuthenticatedListener implements Emitter.Listener {

	public final static OnAuthenticatedListener instance = new OnAuthenticatedListener();

	@Override
	public void call(Object... args) {
		L.d("onAuthenticated: " + args[0]);
	}
}
