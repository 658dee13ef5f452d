/*
 * LiveData observer that casts each new value to a String and loads it as a URL in the main
 * activity's web view.
 */
package app.di;

import app.databinding.ActivityMainBinding;
import app.ui.base.BaseBindingActivity;
import com.selmerex.koreamapv2.MainActivity;

public final class UrlLoadObserver implements androidx.lifecycle.Observer {

    public final MainActivity activity;

    public UrlLoadObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseBindingActivity activity = this.activity;
        // A value that is not a String throws ClassCastException here.
        String url = (String) obj;
        ((ActivityMainBinding) activity.getBinding()).webView.loadUrl(url);
    }
}
//~ UrlLoadObserver.java
