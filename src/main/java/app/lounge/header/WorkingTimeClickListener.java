/*
 * Click handler that shows the current channel's working-time text in a ChannelDialog, reading the
 * channel from ChannelStore at the time of the click rather than at construction.
 */
package app.lounge.header;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zoyi.channel.plugin.android.model.rest.Channel;
import com.zoyi.channel.plugin.android.store.ChannelStore;
import com.zoyi.channel.plugin.android.view.dialog.ChannelDialog;

public final class WorkingTimeClickListener implements View.OnClickListener {
    public final Context context;

    public WorkingTimeClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Channel channel = ChannelStore.get().channelState.get();
        // A missing channel is handled by falling back to null, so the check below covers both
        // cases.
        String workingTime = channel != null ? channel.getWorkingTimeText() : null;

        // A null or empty text shows no dialog, so a click does nothing when no working time is
        // known.
        if (!TextUtils.isEmpty(workingTime)) {

            new ChannelDialog(context)
                    .setDescription(workingTime)
                    .show();
        }
    }
}
