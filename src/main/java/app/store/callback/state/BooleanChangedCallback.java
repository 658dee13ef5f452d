/*
 * Decides whether a change in Boolean state counts as an update.
 */
package app.store.callback.state;

import com.zoyi.channel.plugin.android.store.callback.StateCallback;

public final class BooleanChangedCallback implements StateCallback<Boolean> {

	public static final BooleanChangedCallback instance = new BooleanChangedCallback();
	
	@Override
	public boolean updated(Boolean o, Boolean n) {
		// A null new value never counts. For example, null to true counts, but true to null does
		// not.
		return n != null && (o == null || o != n);
	}
}
