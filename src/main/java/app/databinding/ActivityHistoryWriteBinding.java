/*
 * Holds final view references for a history writing screen, filled once from the layout slots that
 * ActivityHistoryWriteBindingImpl maps.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

/**
 * Base for the history screen. It declares no bound variables or setters; its views are fixed
 * references assigned once in the constructor.
 */
public abstract class ActivityHistoryWriteBinding extends ViewDataBinding {
  public final AdView adView;

  public final MaterialButton writeHistoryButton;

  /**
   * Despite the name, ActivityHistoryWriteBindingImpl fills this from slot 3, layout_visit_date,
   * and not from the root in slot 0.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Reached through a proxy rather than a view, because no loading view exists in the hierarchy
   * until the stub inflates.
   */
  public final androidx.databinding.ViewStubProxy contentLayout;

  public final AppCompatTextView messageView;

  public final Toolbar toolbar;

  /**
   * Filled from slot 4, the visit_date view.
   */
  public final AppCompatTextView bannerTitleView;

  /**
   * Views are matched by position, and two AppCompatTextViews share a type, so the order must
   * follow the casts in ActivityHistoryWriteBindingImpl.
   */
  public ActivityHistoryWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, MaterialButton writeHistoryButton, ConstraintLayout rootLayout,
      RecyclerView recycler, androidx.databinding.ViewStubProxy contentLayout, AppCompatTextView messageView,
      Toolbar toolbar, AppCompatTextView bannerTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.writeHistoryButton = writeHistoryButton;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.messageView = messageView;
    this.toolbar = toolbar;
    this.bannerTitleView = bannerTitleView;
  }
}
