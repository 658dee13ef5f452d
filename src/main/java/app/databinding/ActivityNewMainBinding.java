/*
 * Abstract binding for the main screen. It keeps the bottom navigation view and a ConstraintLayout
 * called clUpdate as final fields, and ActivityNewMainBindingImpl builds it from mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityNewMainBinding extends ViewDataBinding {

  public final BottomNavigationView bottomNav;
  public final ConstraintLayout clUpdate;

  /**
   * Parameters are positional: the bottom navigation view must come first, then clUpdate.
   */
  public ActivityNewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, ConstraintLayout clUpdate, SpinKitView loading) {
    // The local field count goes to ViewDataBinding unchanged; ActivityNewMainBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.clUpdate = clUpdate;
  }

}
