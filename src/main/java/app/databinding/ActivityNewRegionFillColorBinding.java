/*
 * Abstract binding for a fill-colour screen. Its constructor sets a button, a SpinKit spinner and
 * a toolbar as final fields, using views that ActivityNewRegionFillColorBindingImpl maps by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityNewRegionFillColorBinding extends ViewDataBinding {

  public final MaterialButton btnUpdate;
  public final SpinKitView spinKit;
  public final MaterialToolbar toolbar;

  /**
   * Order is button, spinner, scroll view, toolbar, and callers pass views positionally.
   */
  public ActivityNewRegionFillColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnUpdate, SpinKitView spinKit, ScrollView scroll, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.spinKit = spinKit;
    this.toolbar = toolbar;
  }

}
