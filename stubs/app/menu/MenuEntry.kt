// Stand-in for the MaterialPopupMenu library's menu item types (com.github.zawadz88.materialpopupmenu
// is not served by any registry), under the names the app's app.menu code uses: an entry runs its
// callback when picked; a labeled entry shows its text.
package app.menu

import android.graphics.drawable.Drawable

abstract class MenuEntry(val callback: () -> Unit)

class LabeledMenuItem(
    val label: String,
    val labelColor: Int,
    val icon: Int,
    val iconDrawable: Drawable?,
    val iconColor: Int,
    callback: () -> Unit
) : MenuEntry(callback)

class PopupMenuSection(val title: CharSequence?, val items: List<MenuEntry>)
