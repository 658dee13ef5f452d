/*
 * Holds the purchase screen's views as final fields, each assigned once from a constructor
 * argument, so code holding the binding reaches them without lookups.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Base for the purchase screen binding. Views arrive by position, so this parameter order must
 * match the casts in FragmentNewMapBindingImpl.
 */
public abstract class FragmentNewMapBinding extends ViewDataBinding {

    /**
     * The parameter order differs from the field order. mWebView comes last but is stored in
     * webView. container and space are both plain Views, so swapping them at a call site still
     * compiles.
     */
    public FragmentNewMapBinding(Object bindingComponent, View root, int localFieldCount,
                                  MaterialButton btnPurchase, LinearLayout llPurchaseMessage,
                                  MaterialToolbar toolbar, View container, View space, WebView mWebView) {
        super(bindingComponent, root, localFieldCount);
        this.btnPurchase = btnPurchase;
        this.llPurchaseMessage = llPurchaseMessage;
        this.toolbar = toolbar;
        this.webView = mWebView;
        this.container = container;
        this.space = space;
    }

    public final MaterialButton btnPurchase;
    public final LinearLayout llPurchaseMessage;
    public final MaterialToolbar toolbar;
    public final WebView webView;
    public final View container;
    public final View space;
}
