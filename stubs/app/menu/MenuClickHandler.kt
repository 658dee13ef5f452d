// Stand-in for the MaterialPopupMenu library's list adapter (com.github.zawadz88.materialpopupmenu is
// not served by any registry), under the name the app's app.menu code uses: one row per entry of
// the sections, in order; a tap runs the app's MenuItemClickListener (entry callback, then
// onItemSelected).
package app.menu

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import app.menu.listener.MenuItemClickListener

class MenuClickHandler(
    context: Context,
    style: Int,
    sections: List<PopupMenuSection>,
    val onItemSelected: (MenuEntry) -> Unit
) : RecyclerView.Adapter<MenuClickHandler.Row>() {
    private val themed = if (style != 0) ContextThemeWrapper(context, style) else context
    private val entries = sections.flatMap { it.items }

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val text = TextView(themed)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, themed.resources.displayMetrics).toInt()
        text.setPadding(padding, padding / 2, padding, padding / 2)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Row(text)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val entry = entries[position]
        holder.text.text = (entry as? LabeledMenuItem)?.label
        holder.text.setOnClickListener(MenuItemClickListener(this, entry))
    }
}
