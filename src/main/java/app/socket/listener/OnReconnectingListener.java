/*
 * Logs the reconnecting event with its first argument read as an int, and updates nothing else.
 */
package app.socket.listener;

import com.zoyi.channel.plugin.android.util.L;
import com.zoyi.io.socket.emitter.Emitter;

public final class OnReconnectingListener implements Emitter.Listener {

	public static final OnReconnectingListener instance = new OnReconnectingListener();

	@Override
	public void call(final Object... args) {
		L.d("onReconnecting: " + (int) args[0]);
	}

}
