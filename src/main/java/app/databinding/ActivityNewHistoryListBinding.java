/*
 * Abstract binding for a list screen. It exposes a RecyclerView, a toolbar and an extended
 * floating action button as final fields, filled once by the constructor.
 * ActivityNewHistoryListBindingImpl supplies these views from the ones it maps.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewHistoryListBinding extends ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab;

    /**
     * The parameter order (fab first, then recycler and toolbar) differs from the field order.
     * Callers match by position, not by name.
     */
    public ActivityNewHistoryListBinding(
        Object component,
        android.view.View root_, int variableCount_
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab_, androidx.recyclerview.widget.RecyclerView recyclerView_, com.google.android.material.appbar.MaterialToolbar toolbar_
    ) {
        super(component, root_, variableCount_);
            this.recyclerView = recyclerView_;
            this.toolbar = toolbar_;
            this.fab = fab_;
    }
}
