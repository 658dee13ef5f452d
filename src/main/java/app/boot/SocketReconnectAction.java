/*
 * An Rx tick action that reconnects the socket and re-attaches the lifecycle controller's
 * timestamp timer, but only when the display is not locked.
 */
package app.boot;

import com.zoyi.channel.plugin.android.global.LifecycleController;
import com.zoyi.channel.plugin.android.socket.SocketManager;
import com.zoyi.channel.plugin.android.util.L;
import com.zoyi.channel.plugin.android.util.draw.Display;
import com.zoyi.rx.functions.Action1;

public final class SocketReconnectAction implements Action1<Long> {

    public final LifecycleController lifecycleController;

    public SocketReconnectAction(LifecycleController lifecycleController) {
        this.lifecycleController = lifecycleController;
    }

    @Override
    public void call(Long aLong) {
        // The log line is written on every tick, whether or not the connect step runs.
        L.d("Try to do action on activated: Locked: " + Display.isLocked());
        // While the display is locked this call does nothing; the connect and the timer attach
        // always run together.
        if (!Display.isLocked()) {
            SocketManager.connect();
            lifecycleController.attachTimestampTimer();
        }
    }
}
