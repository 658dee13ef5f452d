/*
 * Base binding for the intro screen. It exposes no views, and the constructor only forwards the
 * component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityIntroBinding extends ViewDataBinding {
    public ActivityIntroBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
