/*
 * An Rx tick action that copies the current time from TimeUtils into TimerStore's now value; it
 * holds no state, so the shared INSTANCE serves every caller.
 */
package app.boot;

import com.zoyi.channel.plugin.android.store.TimerStore;
import com.zoyi.channel.plugin.android.util.TimeUtils;
import com.zoyi.rx.functions.Action1;

public final class TimestampUpdateAction implements Action1<Long> {

    public static final TimestampUpdateAction INSTANCE = new TimestampUpdateAction();

    @Override
    public void call(Long longwer) {
        TimerStore.get().now.set(Long.valueOf(TimeUtils.getCurrentTime()));
    }
}
