/*
 * Logs a completed reconnect with its first argument, which must be a non-null Integer for the int
 * cast to succeed.
 */
package app.socket.listener;

import com.zoyi.channel.plugin.android.util.L;
import com.zoyi.io.socket.emitter.Emitter;

public final class OnReconnectListener implements Emitter.Listener {

	public static final OnReconnectListener instance = new OnReconnectListener();

	@Override
	public void call(Object... args) {
		L.d("onReconnect: " + (int) args[0]);
	}
}
