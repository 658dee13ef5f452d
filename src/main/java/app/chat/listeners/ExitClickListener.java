/*
 * A single shared click listener that broadcasts an EXIT action through Action.invoke each time
 * the attached view is clicked.
 */
package app.chat.listeners;

import android.view.View;

import com.zoyi.channel.plugin.android.enumerate.ActionType;
import com.zoyi.channel.plugin.android.global.Action;

public final class ExitClickListener implements View.OnClickListener {

    public static final ExitClickListener instance = new ExitClickListener();

    @Override
    public final void onClick(View view) {
        Action.invoke(ActionType.EXIT);
    }
}
