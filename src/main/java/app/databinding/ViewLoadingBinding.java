/*
 * Abstract binding of the loading overlay layout. ViewLoadingBindingImpl builds it and passes in
 * the overlay root, which is kept as overlayLayout.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ViewLoadingBinding extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout overlayLayout;

    public ViewLoadingBinding(
        Object component,
        android.view.View root_, int variableCount_
        , androidx.constraintlayout.widget.ConstraintLayout overlayLayout_, android.widget.ProgressBar progressLoading_
    ) {
        // variableCount_ is the number of layout variables; the Impl passes 0.
        super(component, root_, variableCount_);
            this.overlayLayout = overlayLayout_;
    }
}
