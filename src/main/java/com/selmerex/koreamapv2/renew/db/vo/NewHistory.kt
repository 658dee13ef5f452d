/*
 * Holds one history record: its key, title, memo, dates, image list, user id and region.
 */
package com.selmerex.koreamapv2.renew.db.vo

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import java.io.Serializable
import java.util.Date

@IgnoreExtraProperties
data class NewHistory(
    @get:Exclude
    val lastSnapShot: DocumentSnapshot? = null,
    var history_key: String,
    var title: String,
    var memo: String,
    var date: Date,
    var start_date: Date,
    var end_date: Date,
    var images: List<String>,
    var user_id: String,
    var region_code: String,
    var region_name: String
) : Serializable
