/*
 * Wraps a Boolean callback so that it runs only for non-null values, and a null emission is
 * dropped without calling it.
 */
package app.chat.guard;

import com.zoyi.rx.functions.Action1;

public final class BooleanNullGuard implements Action1<Boolean> {
	public final Action1<Boolean> callback;

	public BooleanNullGuard(Action1<Boolean> callback) {
		this.callback = callback;
	}

	@Override
	public void call(Boolean bool) {
		if (bool != null) {
			callback.call(bool);
		}
	}
}
