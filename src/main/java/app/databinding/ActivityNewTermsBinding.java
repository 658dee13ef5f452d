/*
 * Abstract binding that stores a toolbar and a WebView as final fields. The constructor fills them
 * after ViewDataBinding is initialised, and ActivityNewTermsBindingImpl supplies both views.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityNewTermsBinding extends ViewDataBinding {

    public final MaterialToolbar mToolbar;

    public final WebView mWebView;

    public ActivityNewTermsBinding(Object bindingComponent, View view, int localFieldCount, MaterialToolbar toolbar, WebView webView) {
        super(bindingComponent, view, localFieldCount);

        this.mToolbar = toolbar;
        this.mWebView = webView;
    }
}
