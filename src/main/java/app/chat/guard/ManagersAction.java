/*
 * Builds the list of managers to show from a collection of ids, but only while the channel is
 * working. When isWorking is false, it reports a null list with false.
 */
package app.chat.guard;

import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.channel.plugin.android.model.rest.Manager;
import com.zoyi.channel.plugin.android.util.ChannelUtils;
import com.zoyi.rx.functions.Action2;
import com.zoyi.rx.functions.Action4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ManagersAction implements Action4<Map<String, Manager>, Collection<String>, Channel, Long> {
    public final Action2<List<Manager>, Boolean> action;

    public ManagersAction(Action2<List<Manager>, Boolean> action) {
        this.action = action;
    }

    @Override
    public void call(Map<String, Manager> managerMap, Collection<String> managerIds, Channel channel, Long epochMinutes) {
        // This check runs before the maps are looked at, so (null, false) is sent even when the
        // managers are loaded.
        if (!ChannelUtils.isWorking(channel, epochMinutes)) {
            action.call(null, false);
            return;
        }

        // While working, a null map or id collection means no call is made at all. Otherwise, ids
        // without a matching manager are skipped and the order of managerIds is kept. For example,
        // ids [a, b, c] with only a and c known give [a, c] and true.
        if (managerMap != null && managerIds != null) {
            List<Manager> results = new ArrayList<>();

            for (String id : managerIds) {
                Manager manager = managerMap.get(id);
                if (manager != null) {
                    results.add(manager);
                }
            }
            action.call(results, true);
        }
    }
}
