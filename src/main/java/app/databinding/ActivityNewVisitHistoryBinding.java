package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the toolbar and recycler of a list layout. ActivityNewVisitHistoryBindingImpl fills them from its
 * bindings array.
 */
public abstract class ActivityNewVisitHistoryBinding
  extends ViewDataBinding
{
  public final RecyclerView recycler;
  public final MaterialToolbar toolbar;
  
  public ActivityNewVisitHistoryBinding(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView, MaterialToolbar paramMaterialToolbar)
  {
    super(paramObject, paramView, paramInt);
    recycler = paramRecyclerView;
    toolbar = paramMaterialToolbar;
  }
}
