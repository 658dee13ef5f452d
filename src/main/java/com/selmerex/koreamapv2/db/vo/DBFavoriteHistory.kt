/*
 * Holds a favorite flag tying a history key to a target user and a user; Key constants repeat each
 * property name.
 */
package com.selmerex.koreamapv2.db.vo

data class DBFavoriteHistory(
    var history_key : String,
    var is_favorite : Boolean,
    var target_user_id : String,
    var user_id : String
){
    //빈생성자
    constructor() : this("", false, "", "")

    object Key {

        const val HISTORY_KEY = "history_key"
        const val IS_FAVORITE = "is_favorite"
        const val TARGGET_USER_ID = "target_user_id"
        const val USER_ID = "user_id"
    }
}
