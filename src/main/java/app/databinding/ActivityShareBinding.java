/*
 * Abstract binding base for a share screen; of the six views its constructor receives, it keeps
 * only the second button, as sendButton, and the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityShareBinding extends ViewDataBinding {
    public final MaterialButton sendButton;
    public final Toolbar toolbar;

    public ActivityShareBinding(Object obj, View view, int i2, MaterialButton materialButton, MaterialButton materialButton2, TextInputLayout textInputLayout, RecyclerView recyclerView, Toolbar toolbar2, AppCompatTextView appCompatTextView) {
        super(obj, view, i2);
        // The first MaterialButton argument is not the send button; callers must pass the send
        // button second.
        this.sendButton = materialButton2;
        this.toolbar = toolbar2;
    }
}
//~ ActivityShareBinding.java
