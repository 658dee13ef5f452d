/*
 * Holds menu structure before entries exist: a list of sections, each a list of item holders whose
 * createItem turns a configured label and callback into a MenuEntry.
 */
package app.menu

class MenuSections {

    val sections = ArrayList<SectionHolder>()

    class SectionHolder {
        val items = ArrayList<BaseItemHolder>()
        override fun toString(): String {
            return "SectionHolder(title=null, itemsHolderList=$items)"
        }
    }

    class ItemHolder : BaseItemHolder() {

        var label: String? = null

        override fun createItem(): MenuEntry {
            // A label is required; calling createItem before setting it throws
            // IllegalStateException.
            val itemLabel = label ?: throw IllegalStateException("Item '$this' does not have a label")
            // Label color, icon and icon color are zero and the drawable is null, matching what
            // toString reports.
            return LabeledMenuItem(itemLabel, 0, 0, null, 0, callback)
        }

        override fun toString(): String {
            return "ItemHolder(label=$label, labelColor=0, icon=0, iconDrawable=null, iconColor=0, callback=$callback)"
        }

    }

    abstract class BaseItemHolder {

        /**
         * Defaults to a callback that does nothing, so createItem never needs a null check on it.
         */
        var callback: () -> Unit = EmptyCallback

        abstract fun createItem(): MenuEntry

        object EmptyCallback : () -> Unit {
            override fun invoke() = Unit
        }
    }
}
