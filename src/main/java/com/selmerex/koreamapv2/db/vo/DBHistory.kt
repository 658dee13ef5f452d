/*
 * Holds one history entry with title, memo, date and images under a history key, usable as a
 * Serializable ListItem.
 */
package com.selmerex.koreamapv2.db.vo

import app.ui.base.adapter.ListItem
import java.io.Serializable
import java.util.Date

data class DBHistory(
    var key : String = "" ,
    var history_key:String,
    var title:String,
    var memo:String,
    var date:Date,
    var images:List<String>
): Serializable, ListItem {

    /**
     * Names for stored fields; USER_ID, REGION_CODE and REGION_NAME have no matching property in
     * this class.
     */
    object Key{
        const val KEY = "key"
        const val HISTORY_KEY = "history_key"
        const val USER_ID = "user_id"
        const val REGION_CODE = "region_code"
        const val REGION_NAME = "region_name"
        const val TITLE = "title"
        const val MEMO = "memo"
        const val DATE = "date"
        const val IMAGES = "images"

    }

}
