/*
 * Turns a three-argument user callback into a two-argument one. It drops the locale and skips the
 * call entirely when no profile is present.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.CHLocale;
import com.zoyi.channel.plugin.android.model.rest.User;
import com.zoyi.rx.functions.Action2;
import com.zoyi.rx.functions.Action3;

import java.util.ArrayList;
import java.util.List;

public final class UserListGuard implements Action3<List<User>, User, CHLocale> {

	public final Action2<List<User>, User> callback;

	public UserListGuard(Action2<List<User>, User> callback) {
		this.callback = callback;
	}

	@Override
	public void call(List<User> users, User profile, CHLocale chLocale) {
		// A null user list is replaced with a new empty list, so whenever the callback runs it
		// gets a non-null list.
		if (profile != null) callback.call(users == null ? new ArrayList<>() : users, profile);
	}
}
