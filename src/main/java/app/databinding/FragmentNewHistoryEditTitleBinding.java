/*
 * Exposes a submit button, an edit text and two input layouts of a title-entry step. Subclasses
 * pass the mapped views in the constructor's parameter order, which puts submitButton first, so
 * which view each field holds is decided by the subclass's argument order.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentNewHistoryEditTitleBinding extends ViewDataBinding {
    // views
    public final com.google.android.material.textfield.TextInputEditText memoEditText;
    public final com.google.android.material.textfield.TextInputLayout memoInputLayout;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final com.google.android.material.textfield.TextInputLayout titleInputLayout;

    public FragmentNewHistoryEditTitleBinding(
        Object component,
        android.view.View root_, int variableCount_
        , com.google.android.material.button.MaterialButton submitButton_, com.google.android.material.textfield.TextInputEditText memoEditText_, com.google.android.material.textfield.TextInputLayout memoInputLayout_, com.google.android.material.textfield.TextInputLayout titleInputLayout_, com.google.android.material.textview.MaterialTextView formTitle_
    ) {
        super(component, root_, variableCount_);
            this.memoEditText = memoEditText_;
            this.memoInputLayout = memoInputLayout_;
            this.submitButton = submitButton_;
            this.titleInputLayout = titleInputLayout_;
    }
}
