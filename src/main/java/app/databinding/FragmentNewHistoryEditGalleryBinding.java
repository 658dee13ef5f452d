/*
 * Base binding that exposes the gallery step's add and send buttons and its recycler as final
 * fields, each set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Subclasses supply the views. FragmentNewHistoryEditGalleryBindingImpl passes slots 3, 4 and 5
 * for addButton, sendButton and userRecycler.
 */
public abstract class FragmentNewHistoryEditGalleryBinding extends ViewDataBinding {
    public final MaterialButton addButton;
    public final MaterialButton sendButton;
    public final RecyclerView userRecycler;

    /**
     * Keeps both buttons and the recycler. The AppCompatTextView and MaterialTextView arguments
     * are accepted but not stored.
     */
    public FragmentNewHistoryEditGalleryBinding(Object obj, View view, int i2, MaterialButton materialButton, MaterialButton materialButton2, RecyclerView recyclerView, AppCompatTextView appCompatTextView, MaterialTextView materialTextView) {
        super(obj, view, i2);
        this.addButton = materialButton;
        this.sendButton = materialButton2;
        this.userRecycler = recyclerView;
    }
}
//~ FragmentNewHistoryEditGalleryBinding.java
