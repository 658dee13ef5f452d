// Stand-in for androidx.appcompat.widget.MaterialRecyclerViewPopupWindow of the MaterialPopupMenu
// library (com.github.zawadz88.materialpopupmenu is not served by any registry): a popup window
// below its anchor view that lists the adapter's rows in a RecyclerView.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the adapter's rows in a vertical RecyclerView inside a focusable PopupWindow dropped below
 * the anchor, which must be set before show; a touch outside closes it.
 */
public class MaterialRecyclerViewPopupWindow {
    private final PopupWindow popup;
    private final RecyclerView list;
    private View anchor;

    public MaterialRecyclerViewPopupWindow(Context context, int defStyleAttr, int defStyleRes) {
        Context themed = defStyleRes != 0 ? new ContextThemeWrapper(context, defStyleRes) : context;
        list = new RecyclerView(themed);
        list.setLayoutManager(new LinearLayoutManager(themed));
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
    }

    public void setAnchorView(View anchor) {
        this.anchor = anchor;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
    }

    public void show() {
        if (anchor == null) throw new IllegalStateException("Anchor view must be set!");
        popup.showAsDropDown(anchor);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
