/*
 * Orders typing indicators by creation time through CompareUtils.compare. Both typings must be
 * non-null. ChatTypingsAction uses the shared INSTANCE to sort each chat's typings before
 * delivering them.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.etc.Typing;
import com.zoyi.channel.plugin.android.util.CompareUtils;

import java.util.Comparator;

public final class TypingCreatedAtComparator implements Comparator<Typing> {
    public static final TypingCreatedAtComparator INSTANCE = new TypingCreatedAtComparator();

    @Override
    public int compare(Typing o1, Typing o2) {
        return CompareUtils.compare(o1.getCreatedAt(), o2.getCreatedAt());
    }
}
