/*
 * Consumes only ACTION_MOVE touch events by returning true, so drags never reach the view's own
 * handling; every other action passes through unhandled.
 */
package ad.banner.internal;

import android.view.MotionEvent;
import android.view.View;

public class MoveTouchFilter implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return false;
    }
}
