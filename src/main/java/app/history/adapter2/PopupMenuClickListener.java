/*
 * Builds and shows a popup menu anchored to the clicked view of a history list row. PopupMenuInit,
 * given the adapter and the holder, fills a MenuSections builder. Its sections are then checked
 * and turned into PopupMenuSection lists, which MenuClickHandler renders inside a
 * MaterialRecyclerViewPopupWindow. The menu is rebuilt on every click, so each click builds it
 * again from the adapter and holder.
 */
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

import app.menu.DismissPopupAction;
import app.menu.MenuClickHandler;
import app.menu.MenuSections;
import app.menu.PopupMenuSection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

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

		Intrinsics.checkNotNullParameter(holder, "$this_apply");
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		PopupMenuInit init = new PopupMenuInit(adapter, holder);
		Intrinsics.checkNotNullParameter(init, "init");
		Intrinsics.checkNotNullParameter(init, "init");
		MenuSections builder = new MenuSections();
		init.invoke(builder);

		// An empty menu throws IllegalStateException rather than showing a blank popup.
		if (!(!builder.getSections().isEmpty())) {
			throw new IllegalStateException("Popup menu sections cannot be empty!");
		}

		Iterable sectionHolders = builder.getSections();

		// collectionSizeOrDefault returns the real size for a collection and 10 for anything else.
		// Three sections therefore presize the list to 3.
		Collection sectionList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sectionHolders, 10));
		for (Iterator iterator = sectionHolders.iterator(); iterator.hasNext();) {
			MenuSections.SectionHolder section = (MenuSections.SectionHolder) iterator.next();

			// Each section must hold at least one item. Otherwise the click throws and no popup
			// appears.
			if (!(!section.getItems().isEmpty())) {
				throw new IllegalStateException("Section '" + section + "' has no items!");
			}
			Iterable itemHolders = section.getItems();
			Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemHolders, 10));
			Iterator iterator1 = itemHolders.iterator();
			while (iterator1.hasNext()) {
				MenuSections.BaseItemHolder item = (MenuSections.BaseItemHolder) iterator1.next();
				// createItem turns each holder into its menu item, and items keep the order in
				// which init added them.
				items.add(item.createItem());
			}
			List itemList = (List) items;

			// Every section is built with null as its first argument, and the sections keep their
			// builder order.
			sectionList.add(new PopupMenuSection(null, itemList));
		}
		List<PopupMenuSection> sections = (List) sectionList;

		Intrinsics.checkNotNullParameter(sections, "sections");
		Context context = holder.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		Intrinsics.checkNotNullExpressionValue(it, "it");
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(it, "anchor");
		MaterialRecyclerViewPopupWindow popupMenu = new MaterialRecyclerViewPopupWindow(context, 0, R.style.Widget_MPM_Menu);

		// The action holds the popup window and goes, together with the sections, to
		// MenuClickHandler, the adapter that the window displays.
		DismissPopupAction action = new DismissPopupAction(popupMenu);
		popupMenu.setAdapter(
				new MenuClickHandler(context, R.style.Widget_MPM_Menu, sections, action));
		// The clicked view becomes the anchor, so the menu is placed relative to the view that was
		// tapped.
		popupMenu.setAnchorView(it);
		popupMenu.show();
		// The dismiss listener is cleared after show, so nothing extra runs when the popup closes.
		popupMenu.setOnDismissListener(null);
	}
}
