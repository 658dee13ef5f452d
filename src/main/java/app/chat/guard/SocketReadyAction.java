/*
 * Emits a flag only while the socket status is READY and ignores every other status.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.enumerate.SocketStatus;
import com.zoyi.rx.functions.Action1;
import com.zoyi.rx.functions.Action2;

import java.util.Map;

public final class SocketReadyAction implements Action2<SocketStatus, Map<?, ?>> {
    public final Action1<Boolean> action;

    public SocketReadyAction(Action1<Boolean> action) {
        this.action = action;
    }

    @Override
    public void call(SocketStatus socketStatus, Map<?, ?> map) {
        if (socketStatus != SocketStatus.READY)
            return;

        // The flag is true when the map holds at least one entry; a null or empty map gives false.
        boolean lost = map != null && map.size() > 0;
        action.call(lost);
    }
}
