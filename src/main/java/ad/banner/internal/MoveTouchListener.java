/*
 * Consumes only ACTION_MOVE events, so drags are swallowed while taps and other actions reach the
 * view.
 */
package ad.banner.internal;

import android.view.MotionEvent;
import android.view.View;

public class MoveTouchListener implements View.OnTouchListener {

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
