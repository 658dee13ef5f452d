/*
 * Sends native-ad-to-feed overlay events to BenefitBI under the injected native unit id. It uses
 * the same flow as FeedEventTracker: custom attributes are copied, the class id and version for
 * the type/name pair are added from eventClassDictionary, and an empty result is sent as null.
 */
package com.zenvitec.buzzad.benefit.presentation.bi

import com.zenvitec.buzzad.benefit.BenefitBI
import com.zenvitec.buzzad.benefit.presentation.di.NativeUnitId

/**
 * The NativeUnitId qualifier selects which injected String becomes unitId; every event from this
 * instance carries it.
 */
internal class NativeEventTracker(private @NativeUnitId val unitId: String) {
    /**
     * These nested types share names with those in FeedEventTracker but are separate classes, so
     * values from one tracker cannot be passed to the other.
     */
    data class EventClass(val eventType: EventType, val eventName: EventName)
    data class EventClassInfo(val uuid: String, val version: Int)

    /**
     * Both types pair only with FEED_ENTRY, and the dictionary lists both pairs, so every possible
     * call gets class metadata.
     */
    internal enum class EventType(private val key: String) {
        NATIVE_TO_FEED_OVERLAY_SHOW("native_to_feed_overlay_show"),
        NATIVE_TO_FEED_OVERLAY_CLICK("native_to_feed_overlay_click");

        override fun toString(): String {
            return this.key
        }
    }

    internal enum class EventName(private val key: String) {
        FEED_ENTRY("feed_entry");

        override fun toString(): String {
            return this.key
        }
    }

    internal enum class EventAttributeKey(private val key: String) {
        EVENT_CLASS_ID("event_class_id"),
        EVENT_CLASS_VERSION("event_class_version");

        override fun toString(): String {
            return this.key
        }
    }

    val eventClassDictionary: Map<EventClass, EventClassInfo> = mapOf(
        EventClass(
            EventType.NATIVE_TO_FEED_OVERLAY_SHOW,
            EventName.FEED_ENTRY
        ) to EventClassInfo(
            "04447d7f-d0c3-469e-a1e6-2278203c7cb6",
            1
        ),
        EventClass(
            EventType.NATIVE_TO_FEED_OVERLAY_CLICK,
            EventName.FEED_ENTRY
        ) to EventClassInfo(
            "322e805c-8a2e-46c4-b0ae-2c6f9d18928e",
            1
        )
    )

    /**
     * Track event using BenefitBI.
     *
     * @param eventType
     * @param eventName
     */
    fun trackEvent(eventType: EventType, eventName: EventName) {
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
        val eventTypeValue = eventType.toString()
        val eventNameValue = eventName.toString()
        val attributes = mutableMapOf<String, Any>()
        customAttributes?.let {
            attributes.putAll(it)
        }

        // Class metadata is written after the custom entries and overwrites any values under the
        // same two keys.
        eventClassDictionary[EventClass(eventType, eventName)]?.let { eventClassInfo ->
            attributes[EventAttributeKey.EVENT_CLASS_ID.toString()] = eventClassInfo.uuid
            attributes[EventAttributeKey.EVENT_CLASS_VERSION.toString()] = eventClassInfo.version
        }

        // With every pair listed, the map always holds at least the two class keys when it is
        // sent.
        BenefitBI.trackEvent(
            unitId,
            eventTypeValue,
            eventNameValue,
            if (attributes.isEmpty()) null else attributes
        )
    }
}
