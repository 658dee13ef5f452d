/*
 * Treats any change of enum constant as an update, including a change to or from null. The same
 * constant twice is not an update.
 */
package app.store.callback.state;

import com.zoyi.channel.plugin.android.store.callback.StateCallback;

public final class EnumChangedCallback implements StateCallback<Enum> {

	public static final EnumChangedCallback instance = new EnumChangedCallback();

	@Override
	public boolean updated(Enum o, Enum n) {
		return o != n;
	}
}
