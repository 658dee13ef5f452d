/*
 * Click handler that is bound to one fixed position and forwards each tap, with that position and
 * the clicked view, to an ItemClickCallback.
 */
package app.ui.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public interface ItemClickCallback {
        void onItemClick(int index, View view);
    }

    public final ItemClickCallback callback;
    public final int position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
