package app.history.adapter2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.MaterialRecyclerViewPopupWindow;

import com.selmerex.koreamapv2.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.ui.adapter.holder.CategoryViewHolder;

import app.menu.d_2;
import app.menu.e_2;
import app.menu.f_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new popup menu on every click and shows it anchored to the clicked view.
 */
public final class PopupMenuClickListener extends Object
		implements View.OnClickListener {

	public final CategoryViewHolder holder;
	public final HistoryListAdapter adapter;

	public PopupMenuClickListener(CategoryViewHolder holder, HistoryListAdapter adapter) {
		super();
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View it) {
		CategoryViewHolder holder = this.holder;
		HistoryListAdapter adapter = this.adapter;

		Intrinsics.e(holder, "$this_apply");
		Intrinsics.e(adapter, "this$0");
		// PopupMenuInit fills the builder with the sections and items for this adapter and holder.
		PopupMenuInit init = new PopupMenuInit(adapter, holder);
		Intrinsics.f(init, "init");
		Intrinsics.f(init, "init");
		f_2 builder = new f_2();
		init.invoke(builder);

		// Building fails fast. An empty section list throws IllegalStateException before any
		// window is created.
		if (!(!builder.a_4.isEmpty())) {
			throw new IllegalStateException("Popup menu sections cannot be empty!");
		}

		Iterable sectionHolders = builder.a_4;

		Collection sectionList = new ArrayList(i.f.d0.a.w(sectionHolders, 10));
		for (Iterator iterator = sectionHolders.iterator(); iterator.hasNext();) {
			f_2.c section = (f_2.c) iterator.next();

			// A section with no items aborts the whole menu, not just that section.
			if (!(!section.a_4.isEmpty())) {
				throw new IllegalStateException("Section '" + section + "' has no items!");
			}
			Iterable itemHolders = section.a_4;
			Collection items = new ArrayList(i.f.d0.a.w(itemHolders, 10));
			Iterator iterator1 = itemHolders.iterator();
			while (iterator1.hasNext()) {
				f_2.a item = (f_2.a) iterator1.next();
				items.add(item.a());
			}
			List itemList = (List) items;

			// Section order and item order from the builder are kept as they are.
			sectionList.add(new d_2(null, itemList));
		}
		List<d_2> sections = (List) sectionList;

		Intrinsics.f(sections, "sections");
		Context context = holder.context;
		Intrinsics.d(context, "context");
		Intrinsics.d(it, "it");
		Intrinsics.f(context, "context");
		Intrinsics.f(it, "anchor");
		// The same R.style.Widget_MPM_Menu goes to both the window and its adapter, so rows and
		// window share one style.
		MaterialRecyclerViewPopupWindow popupMenu = new MaterialRecyclerViewPopupWindow(context, 0, R.style.Widget_MPM_Menu);

		e_2 action = new e_2(popupMenu);
		popupMenu.setAdapter$material_popup_menu_release(
				new f.j.d.a.g.a(context, R.style.Widget_MPM_Menu, sections, action));
		// The anchor must be set before show(), which positions the window against it.
		popupMenu.setAnchorView$material_popup_menu_release(it);
		popupMenu.show();
		popupMenu.setOnDismissListener(null);
	}
}
