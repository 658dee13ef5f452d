/*
 * Open, mutable holder of an integer type and a text label.
 */
package app.image

open class ItemState() {
    var type : Int = 0
    var label: String = ""
}
