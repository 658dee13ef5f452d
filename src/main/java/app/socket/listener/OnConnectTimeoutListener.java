/*
 * On a connection timeout, logs the event and sets the shared socket state held in SocketStore to
 * ERROR. Any code that reads that state can then see the change.
 */
package app.socket.listener;

import com.zoyi.channel.plugin.android.enumerate.SocketStatus;
import com.zoyi.channel.plugin.android.store.SocketStore;
import com.zoyi.channel.plugin.android.util.L;
import com.zoyi.io.socket.emitter.Emitter;

public final class OnConnectTimeoutListener implements Emitter.Listener {

	public static final OnConnectTimeoutListener instance = new OnConnectTimeoutListener();

	@Override
	public void call(Object... args) {
		L.d("onConnectTimeout");
		SocketStore.get().socketState.set(SocketStatus.ERROR);
	}
}
