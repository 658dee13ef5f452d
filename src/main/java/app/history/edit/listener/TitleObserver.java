/*
 * Fills the title step from each new HistoryEdit value. The title goes into memoInputLayout. When
 * a region is set, its name goes into titleInputLayout and the cursor is placed after it.
 */
package app.history.edit.listener;

import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.selmerex.koreamapv2.renew.ui.history.fragment.NewHistoryEditTitleFragment;
import com.selmerex.koreamapv2.renew.vo.HistoryEdit;
import com.selmerex.koreamapv2.renew.vo.LocalRegion;

public final class TitleObserver implements Observer<HistoryEdit> {
    public final NewHistoryEditTitleFragment fragment;

    public TitleObserver(NewHistoryEditTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(HistoryEdit historyEdit) {
        HistoryEdit historyEdit$ExitApp = historyEdit;
        TextInputLayout layout = this.fragment.getBinding().memoInputLayout;
        EditText editText = layout.getEditText();
        if (editText != null) {
            editText.setText(historyEdit$ExitApp.getTitle());
        }

        // Without a region, titleInputLayout is left unchanged.
        LocalRegion localRegion = historyEdit$ExitApp.getRegion();
        if (localRegion != null) {
            TextInputLayout layout2 = this.fragment.getBinding().titleInputLayout;
            EditText title = layout2.getEditText();
            if (title != null) {
                title.setText(localRegion.getName());
                Editable text = title.getText();
                // The cursor goes to the end of the region name, or to 0 when the text is null.
                // Example: a 3-character name gives selection 3.
                title.setSelection(text == null ? 0 : text.length());
            }
        }
    }
}
