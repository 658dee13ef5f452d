/*
 * Saves the text of the fragment's memoInputLayout field as the title in the view model, then
 * navigates to the date step.
 */
package app.history.edit.listener;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputLayout;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditTitleFragment;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewHistoryEditViewModel;

public final class TitleNextClickListener implements View.OnClickListener {
    public final NewHistoryEditTitleFragment fragment;

    public TitleNextClickListener(NewHistoryEditTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NewHistoryEditViewModel viewModel = fragment.viewModelDelegate.getValue();
        TextInputLayout layout = fragment.getBinding().memoInputLayout;
        EditText editText = layout.getEditText();
        // A missing EditText or a null text stores an empty title rather than null.
        String value;
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                value = text.toString();
            } else {
                value = "";
            }
        } else {
            value = "";
        }
        viewModel.setTitle(value);

        // Navigation finds the controller from the clicked view and runs after setTitle, so the
        // title is stored before this step is left.
        Navigation.createNavigateOnClickListener(R.id.action_from_title_to_date).onClick(v);
    }
}
