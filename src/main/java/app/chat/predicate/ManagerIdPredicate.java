/*
 * Keeps only managers whose id is non-null. The manager itself must not be null, because getId is
 * called on it directly.
 */
package app.chat.predicate;

import com.zoyi.channel.plugin.android.model.rest.Manager;
import com.zoyi.com.annimon.stream.function.Predicate;

public final class ManagerIdPredicate implements Predicate<Manager> {
    public static final ManagerIdPredicate INSTANCE = new ManagerIdPredicate();

    @Override
    public boolean test(Manager manager) {
        return manager.getId() != null;
    }
}
