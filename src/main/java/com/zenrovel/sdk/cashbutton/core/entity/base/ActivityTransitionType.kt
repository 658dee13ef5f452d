package com.zenrovel.sdk.cashbutton.core.entity.base

enum class ActivityTransitionType(val value: Pair<Int, Int>) {
    /** (enter, exit) animation resources; 0 means none. */
    NONE(Pair(0, 0))
}
