/*
 * Declares the binding contract for a visited-region row. The subclass constructor hands in a
 * delete button view, and the subclass implements the setter for an accountInfo variable so that
 * setting it triggers a rebind.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class VhMyVisitedRegionBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatImageButton deleteButton;
    // variables
    public app.history.model.MyVisitedRegion accountInfo;
    // setters
    public abstract void setAccountInfo(app.history.model.MyVisitedRegion value);
    // variable count
    public static final int sVariableCount;
    static {
        sVariableCount = 0;
    }

    public VhMyVisitedRegionBinding(
        Object component,
        android.view.View root_, int variableCount_
        , androidx.appcompat.widget.AppCompatImageButton deleteButton_
    ) {
        super(component, root_, variableCount_);
            this.deleteButton = deleteButton_;
    }
}
