/*
 * Abstract binding base for a search screen; it receives a recycler, a search view and a toolbar
 * from the subclass but keeps only the search view as a field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectRegionBinding extends ViewDataBinding {

  @NonNull
  public final SearchView searchView;

  public ActivitySelectRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SearchView searchView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
  }
}
