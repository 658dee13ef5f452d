/*
 * RxJava mapper that turns an array of strings into a read-only List<String>.
 */
package app.ui.listener

import io.reactivex.functions.Function
import java.util.ArrayList

object StringArrayToListMapper : Function<Array<Any?>, Any> {

    override fun apply(array: Array<Any?>): Any {
        val strings = ArrayList<String>(array.size)
        for (item in array) {
            // Every element must be a non-null String, or the cast throws.
            strings.add(item as String)
        }
        // toList copies the elements into a new List, so the mutable ArrayList is not returned.
        return strings.toList()
    }

}
