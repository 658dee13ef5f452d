/*
 * Menu-entry callback that ignores the chosen entry and dismisses the popup window it was given.
 */
package app.menu

import androidx.appcompat.widget.MaterialRecyclerViewPopupWindow

class DismissPopupAction(private val popupWindow: MaterialRecyclerViewPopupWindow) :
    (MenuEntry) -> Unit {

    override fun invoke(it: MenuEntry) = popupWindow.dismiss()
}
