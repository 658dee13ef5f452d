/*
 * Holds direct references to the views of the main screen layout, so callers reach the drawer,
 * toolbar, web view, action button, navigation panel, ad banner and loading stub without looking
 * them up. A subclass finds the views and passes them to the constructor, which hands the binding
 * component, root and local field count to ViewDataBinding and stores each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final NavigationView navView;
    /**
     * This is the only field marked nullable; it wraps a ViewStub, whose view and binding do not
     * exist until the stub is inflated.
     */
    @Nullable
    public final ViewStubProxy loadingStub;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdView adView, DrawerLayout drawerLayout, FloatingActionButton fab,
            NavigationView navView, ViewStubProxy loadingStub, Toolbar toolbar,
            AppCompatTextView txtvLabel, WebView webView) {
        // The first three arguments go to ViewDataBinding, which ties this binding to its root
        // view; the views after them are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.drawerLayout = drawerLayout;
        this.fab = fab;
        this.navView = navView;
        this.loadingStub = loadingStub;
        this.toolbar = toolbar;
        this.webView = webView;
    }

}
