/*
 * Holds typed references to the find-password screen's done button, text input layout and toolbar.
 * The constructor assigns each one once, for code that holds this binding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFindPasswordBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.button.MaterialButton doneButton;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * The three views come by position as button, input layout, then toolbar; the variable count
     * goes straight to ViewDataBinding.
     */
    public ActivityFindPasswordBinding(
        Object component,
        android.view.View root_, int variableCount_
        , com.google.android.material.button.MaterialButton doneButton_, com.google.android.material.textfield.TextInputLayout inputLayout_, com.google.android.material.appbar.MaterialToolbar toolbar_
    ) {
        super(component, root_, variableCount_);
            this.doneButton = doneButton_;
            this.inputLayout = inputLayout_;
            this.toolbar = toolbar_;
    }
}
