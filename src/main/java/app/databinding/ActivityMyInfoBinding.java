/*
 * Declares the views and the view model that ActivityMyInfoBindingImpl writes to. That subclass
 * maps the layout and passes the views in here. Its executeBindings reads viewModel to fill
 * titleText and to attach clicks to button and the two cards.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.selmerex.koreamapv2.renew.viewmodel.myinfo.NewMyInfoViewModel;

/**
 * Abstract base for the my-info layout. It keeps view references, and subclasses bind a
 * NewMyInfoViewModel through setViewModel.
 */
public abstract class ActivityMyInfoBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final MaterialCardView cardFirst;
    public final MaterialCardView cardSecond;
    public final MaterialToolbar toolbar;
    /**
     * Set from slot 2, and it receives the view model's user email rather than a title.
     */
    public final AppCompatTextView titleText;
    /**
     * Assigned by the subclass's setViewModel.
     */
    public NewMyInfoViewModel viewModel;

    /**
     * n is the local field count, and ActivityMyInfoBindingImpl passes 1, the single slot for the
     * userEmail LiveData.
     */
    public ActivityMyInfoBinding(Object bindingComponent, View view, int n,
                             MaterialButton button,
                             MaterialCardView cardFirst,
                             MaterialCardView cardSecond,
                             MaterialToolbar toolbar,
                             AppCompatTextView tvRemaining,
                             AppCompatTextView tvDisabled,
                             AppCompatTextView tvDays,
                             AppCompatTextView tvTitle,
                             AppCompatTextView tvBuyBottom,
                             AppCompatTextView tvMessage) {
        super(bindingComponent, view, n);
        this.button = button;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.toolbar = toolbar;
        // titleText holds the tvTitle argument.
        this.titleText = tvTitle;
    }

    /**
     * Passing null makes the next pass bind null text and turns every click into a no-op.
     */
    public abstract void setViewModel(NewMyInfoViewModel NewMyInfoViewModel);
}
