/*
 * Names two alert kinds as enum constants, ordinals 0 and 1.
 */
package app.image

enum class AlertType {
    WRITE_REVIEW,
    MAP_MERGE_ALERT_1
}
