/*
 * Marker type with no members, used as the element type of BaseAdapter.
 */
package app.ui.base.adapter

interface ListItem
