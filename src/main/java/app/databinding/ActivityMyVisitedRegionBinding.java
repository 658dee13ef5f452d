/*
 * Abstract base binding for the visited-region screen; the constructor takes the recycler and the
 * toolbar but keeps only the toolbar, as title.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMyVisitedRegionBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar title;

  public ActivityMyVisitedRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, Toolbar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
