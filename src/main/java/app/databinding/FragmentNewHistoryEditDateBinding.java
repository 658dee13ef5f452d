/*
 * Exposes the next button, the select-date button and the date input layout of a date-entry step
 * to code that uses its binding. Subclasses supply the mapped views through the constructor and
 * must match its parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentNewHistoryEditDateBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSelectDate;

  @NonNull
  public final TextInputLayout inputSelectDate;

  public FragmentNewHistoryEditDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNext, MaterialButton btnSelectDate, TextInputLayout inputSelectDate,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnSelectDate = btnSelectDate;
    this.inputSelectDate = inputSelectDate;
  }
}
