/*
 * Turns GASv3 events into Segment track and screen calls through ISegment, and sends the periodic
 * EMAU "viewed ui" event. Each outgoing map is built by layering the fixed env/origin/platform
 * values, product and user properties, and the event payload, then adding a sessionId from
 * SessionTracking. track() records each ScreenEvent with a known user in
 * EMAUEventLastScreenEventTracker, and triggerEMAUEvent() attaches that event when it fires.
 * startTrackingEMAU() keeps at most one EMAUEventTracker, passing this object as its callback.
 * Start and stop are synchronized on this object and replace or clear that tracker.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.EMAUEventTracking
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.BackGroundHelper
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.EMAUEventLastScreenEventTracker
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.EMAUEventTracker
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.EMAUKey
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.store.KeyValueStore
import com.atlassian.mobilekit.module.analytics.atlassian.segment.emau.timetracker.EventTimer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.Action
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.GasV3BaseEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.ScreenEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.SegmentEvent
import com.atlassian.mobilekit.module.analytics.atlassian.segment.events.UIAnalytics
import com.atlassian.mobilekit.module.analytics.atlassian.utils.putNotNull
import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.GASv3TenantIdentifier
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections

/**
 * When no SessionTracking is given, a GASv3SessionTracking is built over the same keyValueStore
 * that the EMAU trackers use.
 */
class SegmentDestination(
    segment: ISegment,
    segmentEnvironment: SegmentEnvironment,
    eventTimer: EventTimer,
    backGroundHelper: BackGroundHelper,
    keyValueStore: KeyValueStore,
    sessionTracking: SessionTracking = GASv3SessionTracking(
        keyValueStore
    )
) : GasV3InterceptingDestination(), EMAUEventCallback, EMAUEventTracking {

    private val segment: ISegment = segment
    private val segmentEnvironment: SegmentEnvironment
    private val eventTimer: EventTimer
    private val backGroundHelper: BackGroundHelper
    private val keyValueStore: KeyValueStore
    private val sessionTracking: SessionTracking
    /**
     * Holds the only active EMAU tracker, or null. startTrackingEMAU replaces it and
     * stopTrackingEMAU clears it, both while holding this object's monitor.
     */
    private var emauTracker: EMAUEventTracker? = null
    private val emauLastScreenEventTracker: EMAUEventLastScreenEventTracker
    /**
     * Filled once in init and merged before the other maps, so any later map with "env", "origin"
     * or "platform" overrides these values.
     */
    private val commonProperties: HashMap<String, Any> = HashMap()
    /**
     * Copied first into the EMAU "attributes" map, so uiViewedEventProperties and lastScreenEvent
     * win on duplicate keys.
     */
    private val customProperties: MutableMap<String, Any> = Collections.synchronizedMap(LinkedHashMap())

    /**
     * The environment string becomes the "env" property of every outgoing event.
     */
    enum class SegmentEnvironment constructor(val environment: String) {
        LOCAL("local"),
        DEV("dev"),
        STAGING("staging"),
        PROD("prod")
    }

    init {
        this.segmentEnvironment = segmentEnvironment
        this.eventTimer = eventTimer
        this.backGroundHelper = backGroundHelper
        this.keyValueStore = keyValueStore
        this.sessionTracking = sessionTracking
        this.emauLastScreenEventTracker = EMAUEventLastScreenEventTracker(keyValueStore)
        commonProperties["env"] = segmentEnvironment.environment
        commonProperties["origin"] = "mobile"
        commonProperties["platform"] = "android"
    }

    /**
     * Later putAll calls overwrite earlier keys, so precedence runs common < product < userIdType
     * < payload. For example, a payload holding "env" to "x" replaces the configured environment.
     * A null identifier adds no userIdType.
     */
    private fun buildSegmentProperties(
        product: Product,
        identifier: UserIdentifier?,
        properties: Map<String, Any?>
    ): Map<String, Any?> {
        val segmentProperties: MutableMap<String, Any?> = HashMap()

        segmentProperties.putAll(commonProperties)

        val gasv3Properties = product.segmentProperties
        segmentProperties.putAll(gasv3Properties)

        identifier?.let {
            segmentProperties.putAll(mapOf("userIdType" to identifier.segmentUserIdType))
        }

        segmentProperties.putAll(properties)
        return segmentProperties
    }

    /**
     * Events that are neither SegmentEvent nor ScreenEvent are not sent, though a session id is
     * still fetched.
     */
    override fun track(
        event: GasV3BaseEvent,
        identifier: UserIdentifier?,
        product: Product
    ) {
        val segmentProperties: MutableMap<String, Any?> = HashMap()
        val properties = buildSegmentProperties(product, identifier, event.payload())
        segmentProperties.putAll(properties)

        val sessionId = sessionTracking.getCurrentSessionId(product)
        // Set after the payload is merged, so this replaces any "sessionId" the event itself
        // carried.
        segmentProperties["sessionId"] = sessionId

        if (event is SegmentEvent) {
            segment.track(
                identifier,
                event.eventName(),
                segmentProperties
            )
        } else if (event is ScreenEvent) {
            // The screen event is remembered per user and product only when a user is known.
            // triggerEMAUEvent later reads it back as "lastScreenEvent".
            identifier?.let {
                val emauKey =
                    EMAUKey(
                        identifier,
                        product
                    )
                emauLastScreenEventTracker.setLastScreenEvent(
                    event,
                    emauKey
                )
            }
            segment.screen(
                identifier,
                event.name,
                segmentProperties
            )
        }
    }

    /**
     * Builds a fixed UIAnalytics "viewed ui" event. Attributes are custom properties, then
     * uiViewedEventProperties, then the last screen payload if one exists. They go under
     * "attributes" only when that map is non-empty.
     */
    override fun triggerEMAUEvent(
        uniqueID: EMAUKey,
        uiViewedEventProperties: Map<String, Any?>
    ) {
        val userProperties =
            uniqueID.userID.segmentProperties
        val productProperties =
            uniqueID.product.segmentProperties
        val action =
            Action("viewed", "ui", null)
        val uiAnalyticsEvent = UIAnalytics("ui", action)
        val segmentProperties: MutableMap<String, Any?> = HashMap()
        val eventSegmentProperties = uiAnalyticsEvent.payload()
        val lastScreen = emauLastScreenEventTracker.getLastScreenEvent(uniqueID)
        var payload: Map<String, Any?>? = null
        if (lastScreen != null) {
            payload = lastScreen.payloadForEMAU()
        }

        val ui = mutableMapOf<String, Any?>()
        ui.putAll(customProperties)
        ui.putAll(uiViewedEventProperties)
        ui.putNotNull(
            "lastScreenEvent",
            payload
        )
        if (ui.isNotEmpty()) {
            segmentProperties["attributes"] = ui
        }

        // These are merged after "attributes", so a user, product or event map holding an
        // "attributes" key would replace it. The order is common < user < product < event payload.
        segmentProperties.putAll(commonProperties)
        segmentProperties.putAll(userProperties)
        segmentProperties.putAll(productProperties)
        segmentProperties.putAll(eventSegmentProperties)

        val sessionId =
            sessionTracking.getCurrentSessionId(uniqueID.product)

        segmentProperties["sessionId"] = sessionId

        segment.track(
            uniqueID.userID,
            uiAnalyticsEvent.eventName(),
            segmentProperties
        )

        // The JSON dump, with userId added, is only built when forest() returns a non-empty
        // collection.
        if (Sawyer.unsafe.forest().isNotEmpty()) {
            val segmentUserProperties = segmentProperties + ("userId" to uniqueID.userID.id)
            // The TypeToken gives Gson the HashMap<String, Any> type to serialise the map as.
            val jsonEvent = Gson().toJson(segmentUserProperties, object : TypeToken<HashMap<String, Any>>() {}.type)
            Sawyer.unsafe.d("EmauTracking", jsonEvent)
        }
    }

    /**
     * Begin tracking EMAU events for a given [userIdentifier] and [product].
     * The [properties] map is handed to the EMAU tracker when tracking starts.
     */
    @Synchronized
    override fun startTrackingEMAU(
        userIdentifier: UserIdentifier,
        product: Product,
        properties: Map<String, Any?>?
    ) {
        fun reportFailure(reason: String) {
            Sawyer.safe.d(
                "SegmentDestination",
                "Unable to start EMAU tracking. $reason"
            )
        }
        Sawyer.safe.d("SegmentDestination", "Start tracking EMAU")
        // An unsupported identifier type is only logged and no tracker is created.
        if (userIdentifier.isSupportedSegmentUserIdentifier) {
            val gasv3TenantIdentifier = product.gasv3TenantIdentifier
            when {
                gasv3TenantIdentifier == null -> reportFailure(
                    "GASv3TenantIdentifier is REQUIRED for EMAU tracking. " +
                            "If this is for a Trello product using TrelloAccountId as UserIdentifier, " +
                            "then use 'GASv3TenantIdentifier.NONE as value wherever gasV3TenantIdentifier is required. " +
                            "Other products must provide valid gasV3TenantIdentifier."
                )
                // NONE is accepted as is. Any other tenant needs a non-empty identifier, or the
                // else branch only logs an error.
                gasv3TenantIdentifier == GASv3TenantIdentifier.NONE ||
                        gasv3TenantIdentifier.identifier.isNotEmpty() -> {
                    val emauKey = EMAUKey(userIdentifier, product)

                    // Existing timer for the same user and product already running
                    if (emauTracker != null && emauTracker?.uniqueID == emauKey) {
                        // The same tracker is restarted with the new properties instead of being
                        // rebuilt.
                        emauTracker?.stopTracking()
                        emauTracker?.startTracking(properties.orEmpty())
                        return
                    }

                    val tracker = EMAUEventTracker(
                        emauKey,
                        eventTimer,
                        this,
                        backGroundHelper,
                        keyValueStore
                    ) { System.currentTimeMillis() }

                    // A tracker for a different user or product is stopped before being replaced,
                    // so two timers never run at once.
                    emauTracker?.stopTracking()

                    this.emauTracker = tracker
                    // The saved last screen event for this key is restored before tracking starts,
                    // so the first EMAU event can carry it.
                    emauLastScreenEventTracker.restoreLastScreenEvent(emauKey)
                    tracker.startTracking(properties.orEmpty())
                }
                else -> Sawyer.safe.e(
                    "SegmentDestination",
                    "A non empty `identifier` in `gasV3TenantIdentifier` should be provided to start EMAU tracking."
                )
            }
        } else {
            reportFailure(
                "${userIdentifier.userIdType} " +
                        "UserIdentifierType is not supported by SegmentDestination."
            )
        }
    }

    /**
     * After this, startTrackingEMAU always builds a fresh tracker, because emauTracker is null.
     */
    @Synchronized
    override fun stopTrackingEMAU() {
        emauTracker?.stopTracking()
        emauTracker = null
    }
}
