package app.store.callback;

import com.zoyi.channel.plugin.android.store.callback.MapStateCallback;

import e.h.i.b;

public final class TypingTextKeyCallback implements MapStateCallback<b> {

	public static final TypingTextKeyCallback instance = new TypingTextKeyCallback();

	@Override
	public String getKey(b key) {
		// The map key is taken from a_4; the cast throws if it is not a String.
		return (String) key.a_4;
	}
}
