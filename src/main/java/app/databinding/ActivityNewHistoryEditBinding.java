/*
 * Abstract binding for the history edit screen. It keeps the toolbar and a ConstraintLayout named
 * clDim as final fields. ActivityNewHistoryEditBindingImpl finds the views and passes them to the
 * constructor, which forwards the component, root and variable count to ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewHistoryEditBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.constraintlayout.widget.ConstraintLayout clDim;

    /**
     * Views are matched by position, so callers must pass them in exactly this parameter order;
     * the final fields are set only here.
     */
    public ActivityNewHistoryEditBinding(
        Object component,
        android.view.View root_, int variableCount_,
        androidx.constraintlayout.widget.ConstraintLayout clDim_
        , com.github.ybq.android.spinkit.SpinKitView loading_, com.google.android.material.appbar.MaterialToolbar toolbar_, androidx.appcompat.widget.AppCompatTextView tvLoadingMessage_
    ) {
        super(component, root_, variableCount_);
            this.toolbar = toolbar_;
            this.clDim = clDim_;
    }
}
