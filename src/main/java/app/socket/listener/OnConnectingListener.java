/*
 * Only logs that the socket is connecting. It reads no arguments and changes no state.
 */
package app.socket.listener;

import com.zoyi.channel.plugin.android.util.L;
import com.zoyi.io.socket.emitter.Emitter;

public final class OnConnectingListener implements Emitter.Listener {

	public static final OnConnectingListener instance = new OnConnectingListener();

	@Override
	public void call(Object... args) {
		L.d("onConnecting");
	}
}
