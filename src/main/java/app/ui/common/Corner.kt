/*
 * Lists the four corners that WatermarkOptions can anchor a watermark to.
 */
package app.ui.common

enum class Corner {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
