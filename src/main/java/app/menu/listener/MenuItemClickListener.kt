/*
 * On click, runs the entry's own callback first, then reports the same entry to the handler's
 * onItemSelected.
 */
package app.menu.listener

import android.view.View
import app.menu.MenuClickHandler
import app.menu.MenuEntry

class MenuItemClickListener(
    private val clickHandler: MenuClickHandler,
    private val menuItem: MenuEntry
) : View.OnClickListener {

    override fun onClick(view: View) {
        menuItem.callback.invoke()
        clickHandler.onItemSelected.invoke(menuItem)
    }
}
