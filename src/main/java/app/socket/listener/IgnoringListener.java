/*
 * A socket event listener that discards every event. One shared instance can serve all
 * registrations because it holds no state.
 */
package app.socket.listener;

import com.zoyi.io.socket.emitter.Emitter;

public final class IgnoringListener implements Emitter.Listener {

	public static final IgnoringListener instance = new IgnoringListener();

	@Override
	public void call(Object... args) {
		// event is intentionally ignored
	}
}
