/*
 * Logs a reconnect attempt. The first argument is cast to int, so it must be a non-null Integer or
 * the call throws.
 */
package app.socket.listener;

import com.zoyi.channel.plugin.android.util.L;
import com.zoyi.io.socket.emitter.Emitter;

public final class OnReconnectAttemptListener implements Emitter.Listener {

	public static final OnReconnectAttemptListener instance = new OnReconnectAttemptListener();

	@Override
	public void call(Object... args) {
		L.d("onReconnectAttempt: " + (int) args[0]);
	}
}
