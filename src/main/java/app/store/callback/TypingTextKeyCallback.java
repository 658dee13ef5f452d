package app.store.callback;

import com.zoyi.channel.plugin.android.store.callback.MapStateCallback;

import androidx.core.util.Pair;

public final class TypingTextKeyCallback implements MapStateCallback<Pair> {

	public static final TypingTextKeyCallback instance = new TypingTextKeyCallback();

	@Override
	public String getKey(Pair key) {
		// The map key is taken from first; the cast throws if it is not a String.
		return (String) key.first;
	}
}
