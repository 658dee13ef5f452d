/*
 * Looks up one fixed profile key on each User, returning whatever User.getProfileValue gives for
 * that key.
 */
package channel.util.functions.textblock;

import com.zoyi.channel.plugin.android.model.rest.User;
import com.zoyi.com.annimon.stream.function.Function;

public final class ProfileValueFunction implements Function {
    public final String key;

    @Override
    public final Object apply(Object obj) {
        return ((User) obj).getProfileValue(this.key);
    }

    public ProfileValueFunction(String str) {
        this.key = str;
    }
}
