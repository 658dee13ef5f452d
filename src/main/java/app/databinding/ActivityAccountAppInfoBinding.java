/*
 * Holds typed references to the account info screen's toolbar, its three text rows and the loading
 * stub. The constructor sets each one once, from the views that ActivityAccountAppInfoBindingImpl
 * maps out of the layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountAppInfoBinding extends ViewDataBinding {
    public final androidx.databinding.ViewStubProxy stubView;
    public final Toolbar toolbar;
    public final AppCompatTextView logoutText;
    public final AppCompatTextView termsText;
    public final AppCompatTextView withdrawalText;

    /**
     * The text views arrive by position as logout, terms, withdrawal. Callers must keep that
     * order: all three share one type, so a swap would still compile and bind the wrong view.
     */
    public ActivityAccountAppInfoBinding(Object obj, View view, int i2, androidx.databinding.ViewStubProxy loadingStub, Toolbar toolbar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i2);
        this.stubView = loadingStub;
        this.toolbar = toolbar;
        this.logoutText = appCompatTextView;
        this.termsText = appCompatTextView2;
        this.withdrawalText = appCompatTextView3;
    }
}
//~ ActivityAccountAppInfoBinding.java
