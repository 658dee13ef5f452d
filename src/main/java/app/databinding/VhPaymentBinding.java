/*
 * Abstract binding for a payment item with four text views, stored as non-null fields from the
 * constructor. It declares no variables or setters, so it carries no data of its own beyond the
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class VhPaymentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textFirst;
    @NonNull
    public final AppCompatTextView textSecond;
    @NonNull
    public final AppCompatTextView textThird;
    @NonNull
    public final AppCompatTextView textFourth;
    public VhPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView textFirst, AppCompatTextView textSecond, AppCompatTextView textThird,
            AppCompatTextView textFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

}
