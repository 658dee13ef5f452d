/*
 * Sends feed-screen analytics events to BenefitBI under one unit id. Callers pick an EventType and
 * an EventName, whose toString gives the string that is sent; trackEvent copies any custom
 * attributes, adds the event class id and version when the pair is listed in eventClassDictionary,
 * and forwards the result. Pairs missing from the dictionary are still sent, only without class
 * metadata.
 */
package com.zenvitec.buzzad.benefit.presentation.bi

import com.zenvitec.buzzad.benefit.BenefitBI


/**
 * unitId is attached to every event sent by this instance.
 */
internal class FeedEventTracker(private val unitId: String) {
    /**
     * Data class equality lets a freshly built EventClass match a dictionary key holding the same
     * two enum values.
     */
    data class EventClass(val eventType: EventType, val eventName: EventName)
    /**
     * version is sent as an Int, not a String, under event_class_version.
     */
    data class EventClassInfo(val uuid: String, val version: Int)

    /**
     * key is private and only leaves through toString, so renaming a constant does not change the
     * string sent to BenefitBI.
     */
    enum class EventType(private val key: String) {
        FEED("feed"),
        FEED_CREATE("feed_fragment_create"),
        FEED_DESTROY("feed_fragment_destroy"),
        FEED_SCROLL_DOWN("feed_scrolldown"),
        FEED_CLICK("feed_click"),
        FEED_SHOW("feed_show"),
        NATIVE_SHOW("native_show"),
        NATIVE_CLICK("native_click");

        override fun toString(): String {
            return this.key
        }
    }

    /**
     * A name can pair with several types: FEED_ENTRY appears under NATIVE_SHOW and NATIVE_CLICK,
     * and FAB under FEED_SHOW and FEED_CLICK, each pair with its own class id.
     */
    enum class EventName(private val key: String) {
        SHOW("show"),
        SESSION("session"),
        PROFILE_BANNER("profile_banner"),
        PROFILE_BANNER_CLICK("profile_banner_click"),
        FIRST_OPEN("first_open"),
        STAY_DURATION("stay_duration"),
        TRIGGER_AUTO_LOADING("trigger_autoloading"),
        TAB_AD("tab_ad"),
        TAB_SHOPPING("tab_shopping"),
        ACTION_FILTER("action_filter"),
        SHOPPING_FILTER("shopping_filter"),
        SHOPPING_SORT("shopping_sort"),
        FEED_ENTRY("feed_entry"),
        LOWEST_PRICE_GUARANTEED("lowest_price_guaranteed"),
        COMPARE_PRICE("compare_price"),
        FAB("fab");

        override fun toString(): String {
            return this.key
        }
    }

    /**
     * Only EVENT_CLASS_ID and EVENT_CLASS_VERSION are written by this class; the other keys reach
     * BenefitBI only if a caller puts their strings into customAttributes.
     */
    enum class EventAttributeKey(private val key: String) {
        EVENT_CLASS_ID("event_class_id"),
        EVENT_CLASS_VERSION("event_class_version"),
        UNIT_ID("unit_id"),
        REFERRER("referrer"),
        ENTRY_POINT("entry_point"),
        ENTRY_POINT_UNIT_ID("entry_point_unit_id"),
        ENTRY_POINT_SESSION_ID("entry_point_session_id"),
        DURATION("duration"),
        VISIBILITY("visibility"),
        OPTION("option");

        override fun toString(): String {
            return this.key
        }
    }

    /**
     * Maps each type/name pair to its class id and version; every entry here is version 1. A new
     * event class needs an entry here to be tagged, and mapOf keeps only the last value if a pair
     * is listed twice.
     */
    val eventClassDictionary: Map<EventClass, EventClassInfo> = mapOf(
        /* Feed destroyed */
        EventClass(
            EventType.FEED_DESTROY,
            EventName.STAY_DURATION
        ) to EventClassInfo(
            "90fb74c0-562d-4da1-ad70-8edbbdd35a00",
            1
        ),
        /* Scroll down auto loading page */
        EventClass(
            EventType.FEED_SCROLL_DOWN,
            EventName.TRIGGER_AUTO_LOADING
        ) to EventClassInfo(
            "eaec0a4c-d5f1-11ea-87d0-0242ac130003",
            1
        ),
        /* Ad tab clicked */
        EventClass(
            EventType.FEED_CLICK,
            EventName.TAB_AD
        ) to EventClassInfo(
            "7617d71e-d5f1-11ea-87d0-0242ac130003",
            1
        ),
        /* Shopping tab clicked */
        EventClass(
            EventType.FEED_CLICK,
            EventName.TAB_SHOPPING
        ) to EventClassInfo(
            "7fb827ec-d5f1-11ea-87d0-0242ac130003",
            1
        ),
        /* Filter clicked */
        EventClass(
            EventType.FEED_CLICK,
            EventName.ACTION_FILTER
        ) to EventClassInfo(
            "199ab8ee-d5f6-11ea-87d0-0242ac130003",
            1
        ),
        /* Shopping filter clicked */
        EventClass(
            EventType.FEED_CLICK,
            EventName.SHOPPING_FILTER
        ) to EventClassInfo(
            "3fcdd880-d61d-11ea-87d0-0242ac130003",
            1
        ),
        /* Shopping Sort clicked */
        EventClass(
            EventType.FEED_CLICK,
            EventName.SHOPPING_SORT
        ) to EventClassInfo(
            "e08b6b48-d61d-11ea-87d0-0242ac130003",
            1
        ),
        /* Feed is created */
        EventClass(
            EventType.FEED_CREATE,
            EventName.FIRST_OPEN
        ) to EventClassInfo(
            "9fc360ca-cb99-4ec8-96e2-d50ad8867f56",
            1
        ),
        /* Feed Shows */
        EventClass(
            EventType.FEED,
            EventName.SHOW
        ) to EventClassInfo(
            "6ad0ddc9-760a-4eb6-ae51-81f2738398fc",
            1
        ),
        /* Feed session */
        EventClass(
            EventType.FEED,
            EventName.SESSION
        ) to EventClassInfo(
            "6c2f740a-d0ee-4d82-94a9-80b026ab2bda",
            1
        ),
        /* Profile banner shown */
        EventClass(
            EventType.FEED,
            EventName.PROFILE_BANNER
        ) to EventClassInfo(
            "af2bf6aa-9956-4fb4-9b07-3954c3aa8b0b",
            1
        ),
        /* Profile banner clicked */
        EventClass(
            EventType.FEED,
            EventName.PROFILE_BANNER_CLICK
        ) to EventClassInfo(
            "87192bed-9e86-4c65-82aa-5ccd3a05efce",
            1
        ),
        /* Native Ad shows */
        EventClass(
            EventType.NATIVE_SHOW,
            EventName.FEED_ENTRY
        ) to EventClassInfo(
            "48fda3fe-e8be-4a34-be38-cd8557e30103",
            1
        ),
        /* Native Ad clicked */
        EventClass(
            EventType.NATIVE_CLICK,
            EventName.FEED_ENTRY
        ) to EventClassInfo(
            "7f3e1486-96ab-46cf-92b1-b55be8616468",
            1
        ),
        /* Lowest price guaranteed clicked */
        EventClass(
            EventType.FEED_CLICK,
            EventName.LOWEST_PRICE_GUARANTEED
        ) to EventClassInfo(
            "6846bf54-3973-4dcd-8623-330e257ee892",
            1
        ),
        /* Compare price clicked */
        EventClass(
            EventType.FEED_CLICK,
            EventName.COMPARE_PRICE
        ) to EventClassInfo(
            "67f3dd36-07c2-4f20-b4fd-62746af0c0d1",
            1
        ),
        /* FAB shown */
        EventClass(
            EventType.FEED_SHOW,
            EventName.FAB
        ) to EventClassInfo(
            "9b13bd6f-30bc-4ede-ab7e-2ebc72324f1b",
            1
        ),
        /* FAB clicked */
        EventClass(
            EventType.FEED_CLICK,
            EventName.FAB
        ) to EventClassInfo(
            "39360757-2770-4a3b-9d1e-d917b3861fd1",
            1
        ),
    )

    /**
     * Track event using BenefitBI.
     *
     * @param eventType
     * @param eventName
     */
    fun trackEvent(eventType: EventType, eventName: EventName) {
        // Delegates with null attributes, so only dictionary metadata, if any, is sent.
        trackEvent(eventType, eventName, null)
    }

    /**
     * Track event using BenefitBI.
     *
     * @param eventType
     * @param eventName
     * @param customAttributes custom event attributes.
     */
    fun trackEvent(
        eventType: EventType,
        eventName: EventName,
        customAttributes: Map<String, Any>?
    ) {
        // These are the key strings from the toString overrides, not the enum constant names.
        val eventTypeValue = eventType.toString()
        val eventNameValue = eventName.toString()
        // A new map is built on each call, so the caller's customAttributes map is never modified.
        val attributes = mutableMapOf<String, Any>()
        customAttributes?.let {
            // Custom entries go in first so the class metadata below can overwrite them.
            attributes.putAll(it)
        }

        // Any custom values under event_class_id or event_class_version are replaced here.
        // Example: FEED_CLICK with FAB adds its uuid and version 1, while FEED_CLICK with SHOW
        // finds no entry and adds nothing.
        eventClassDictionary[EventClass(eventType, eventName)]?.let { eventClassInfo ->
            attributes[EventAttributeKey.EVENT_CLASS_ID.toString()] = eventClassInfo.uuid
            attributes[EventAttributeKey.EVENT_CLASS_VERSION.toString()] = eventClassInfo.version
        }

        // An empty map is sent as null: an unlisted pair with no custom attributes reaches
        // BenefitBI with null attributes rather than an empty map.
        BenefitBI.trackEvent(
            unitId,
            eventTypeValue,
            eventNameValue,
            if (attributes.isEmpty()) null else attributes
        )
    }
}
