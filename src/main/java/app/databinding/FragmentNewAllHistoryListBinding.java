/*
 * Holds the views a history-list screen binding exposes (a button, a ConstraintLayout and a
 * RecyclerView) along with a nullable view model slot. Subclasses pass the mapped views into the
 * constructor in its parameter order and implement setViewModel to supply the model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.selmerex.koreamapv2.renew.viewmodel.history.NewAllHistoryListViewModel;

public abstract class FragmentNewAllHistoryListBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Not assigned anywhere in this class, so it stays null unless a subclass sets it.
     */
    @Nullable
    public NewAllHistoryListViewModel viewModel;
    public FragmentNewAllHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                    MaterialButton button, ConstraintLayout layout, RecyclerView recyclerView,
                    MaterialToolbar toolbar, AppCompatTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.layout = layout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable
    NewAllHistoryListViewModel viewModel);

}
