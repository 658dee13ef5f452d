/*
 * A click listener that closes the given chat activity with Transition.NONE.
 */
package app.chat.listeners;

import android.view.View;

import com.zoyi.channel.plugin.android.activity.chat.ChatActivity;
import com.zoyi.channel.plugin.android.enumerate.Transition;

public final class FinishClickListener implements View.OnClickListener {

    public final ChatActivity activity;

    public FinishClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The value 22 is passed through to ChatActivity.finish unchanged; its meaning is defined
        // there.
        activity.finish(22, Transition.NONE);
    }
}
