/*
 * Handles a join event whose first argument is a slash-separated string. It posts the second
 * segment of that string to SocketManager as a channel key.
 */
package app.socket.listener;

import com.zoyi.channel.plugin.android.socket.SocketManager;
import com.zoyi.channel.plugin.android.util.L;
import com.zoyi.channel.plugin.android.util.lang.StringUtils;
import com.zoyi.io.socket.emitter.Emitter;

public final class OnJoinedListener implements Emitter.Listener {

	public static final OnJoinedListener instance = new OnJoinedListener();

	@Override
	public void call(Object... args) {
		L.d("onJoined: " + args[0]);
		try {
			// Any failure in this block is caught and logged rather than propagated, such as a
			// non-String argument or too few segments.
			final String channelKey = StringUtils.split((String) args[0], '/')[1];
			if (channelKey != null) {
				SocketManager.post(channelKey);
			}
		} catch (Exception e) {
			L.e(e.getMessage());
		}
	}
}
