/*
 * A socket listener that drops every event it receives. Its stateless single instance can be
 * shared across registrations.
 */
package app.socket.listener;

import com.zoyi.io.socket.emitter.Emitter;

public final class SilentListener implements Emitter.Listener {

	public static final SilentListener instance = new SilentListener();

	@Override
	public void call(Object... args) {
		// event is intentionally ignored
	}
}
