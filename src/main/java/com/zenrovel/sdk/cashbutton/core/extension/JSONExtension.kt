/*
 * Provides null-tolerant JSONObject readers that return the default both for a missing key and for
 * an explicit JSON null.
 */
package com.zenrovel.sdk.cashbutton.core.extension

import org.json.JSONArray
import org.json.JSONObject

/**
 * The has/isNull check comes first because optString on a JSON null yields the text "null" rather
 * than the default.
 */
internal fun JSONObject.toStringValue(key: String, defaultValue: String = ""): String =
    if (this.has(key) && !this.isNull(key)) this.optString(key, defaultValue) else defaultValue

/**
 * A value that is present but not numeric also yields the default, through optInt.
 */
internal fun JSONObject.toIntValue(key: String, defaultValue: Int = 0): Int =
    if (this.has(key) && !this.isNull(key)) this.optInt(key, defaultValue) else defaultValue

internal fun JSONObject.toLongValue(key: String, defaultValue: Long = 0L): Long =
    if (this.has(key) && !this.isNull(key)) this.optLong(key, defaultValue) else defaultValue

internal fun JSONObject.toFloatValue(key: String, defaultValue: Float = 0f): Float =
    if (this.has(key) && !this.isNull(key)) this.optDouble(key, defaultValue.toDouble()).toFloat() else defaultValue

internal fun JSONObject.toBooleanValue(key: String, defaultValue: Boolean = false): Boolean =
    if (this.has(key) && !this.isNull(key)) this.optBoolean(key, defaultValue) else defaultValue

/**
 * Can return null, unlike the array reader below, which falls back to an empty JSONArray.
 */
internal fun JSONObject.toJSONObjectValue(key: String): JSONObject? = this.optJSONObject(key)

internal fun JSONObject.toJSONArrayValue(key: String): JSONArray = this.optJSONArray(key) ?: JSONArray()
