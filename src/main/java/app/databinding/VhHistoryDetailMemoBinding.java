/*
 * Abstract binding for a history detail memo row that holds three text views and a nullable
 * HistoryDetailMemo model, which the implementing class receives through setModel. NONE is fixed
 * to 0 and is not read within this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.history.model.HistoryDetailMemo;

public abstract class VhHistoryDetailMemoBinding extends ViewDataBinding {
    public static final int NONE;
    @Nullable
    public HistoryDetailMemo model;
    @NonNull
    public final AppCompatTextView textFirst;
    @NonNull
    public final AppCompatTextView textSecond;
    @NonNull
    public final AppCompatTextView textThird;

    static {
        NONE = 0;
    }

    public VhHistoryDetailMemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView textFirst, AppCompatTextView textSecond,
            AppCompatTextView textThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    /**
     * The model is annotated nullable, so an implementation has to accept null.
     */
    public abstract void setModel(@Nullable
    HistoryDetailMemo model);

}
