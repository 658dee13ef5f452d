/*
 * Holds typed references to the favorite list screen's loading stub, pull-to-refresh layout and
 * toolbar. The constructor sets them once, from views that ActivityFavoriteListBindingImpl maps
 * out of the layout.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFavoriteListBinding extends ViewDataBinding {
    // views
    public final androidx.databinding.ViewStubProxy loadingStub;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Arguments arrive in the order the Impl passes them: recycler, stub proxy, swipe layout, then
     * toolbar.
     */
    public ActivityFavoriteListBinding(
        Object component,
        android.view.View root_, int variableCount_,
        androidx.recyclerview.widget.RecyclerView recycler_
        , androidx.databinding.ViewStubProxy loadingStub_, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout_, androidx.appcompat.widget.Toolbar toolbar_
    ) {
        super(component, root_, variableCount_);
            this.loadingStub = loadingStub_;
            this.swipeRefreshLayout = swipeRefreshLayout_;
            this.toolbar = toolbar_;
    }
}
