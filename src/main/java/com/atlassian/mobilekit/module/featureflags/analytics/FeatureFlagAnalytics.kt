/*
 * Logs a feature flag exposure event through an operational analytics context, but skips an
 * identical exposure that was already logged within the last hour. Each call wraps its four
 * arguments in an ExposureEvent. That event is the key of a map holding the time it was last
 * logged. Because the key uses data-class equality, a change in the value, the reason or the extra
 * data counts as a new event. The log call is built from fixed action, subject and tag names, plus
 * the key, value and reason attributes and any extra data.
 */
package com.atlassian.mobilekit.module.featureflags.analytics

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.store.asString
import com.atlassian.mobilekit.module.featureflags.store.getErrorKind
import com.atlassian.mobilekit.module.featureflags.store.getRuleId
import com.atlassian.mobilekit.time.DefaultTimeProvider
import com.atlassian.mobilekit.time.TimeProvider
import java.util.concurrent.TimeUnit

/**
 * Class responsible for collecting feature flag analytics events
 */
internal class FeatureFlagAnalytics constructor(
    private val analyticsTracker: AnalyticsContextProvider,
    private val timeProvider: TimeProvider = DefaultTimeProvider()
) {
    private val IDENTICAL_EVENTS_TIMEOUT_MILLIS = TimeUnit.HOURS.toMillis(1)

    // Keeping the track of exposed flags to avoid sending the same event again. If equivalent feature flag is exposed
    // again, but its evaluationReason differs, it will be considered as a new event.
    private val eventsMap = mutableMapOf<ExposureEvent, Long>()

    fun sendExposureEvent(
        key: String,
        value: Any,
        reason: EvaluationReason,
        exposureData: Map<String, Any>? = null
    ) {
        val event = ExposureEvent(key, value, reason, exposureData)
        val currentTime = timeProvider.provideTime()
        // The comparison is strict, so the window is exactly one hour. If an event was logged at 0
        // ms, a repeat at 3,599,999 ms is skipped, while one at 3,600,000 ms (0 + 3,600,000 is not
        // greater than 3,600,000) is logged again.
        val sentTime = eventsMap[event]
        // Previous exposure of this event was less than the threshold milliseconds ago, so no need to resend
        if (sentTime != null && sentTime + IDENTICAL_EVENTS_TIMEOUT_MILLIS > currentTime) {
            return
        }

        // The time is stored before logging and replaces any older time, so every resend restarts
        // the one-hour window for that event.
        eventsMap[event] = currentTime

        val commonConfig = analyticsTracker.operationalContext()
            .action(ACTION_FEATURE_FLAG_EXPOSED, ACTION_SUBJECT)
            .setTags(listOf(TAG))

        val eventData = mutableMapOf<String, Any>(
            ATTRIBUTES_FEATURE_FLAG_KEY to key,
            ATTRIBUTES_FEATURE_FLAG_VALUE to value,
            ATTRIBUTES_FEATURE_FLAG_REASON to reason.asString()
        ).apply {
            // The rule id and error kind attributes are added only when the reason yields a
            // non-null value for them.
            reason.getRuleId()?.let {
                this[ATTRIBUTE_RULE_ID] = it
            }

            reason.getErrorKind()?.let {
                this[ATTRIBUTE_ERROR_KIND] = it
            }

            // Extra exposure data is copied in last, so an entry whose key matches a standard
            // attribute such as "reason" replaces that attribute's value.
            exposureData?.forEach { (key, value) ->
                this[key] = value
            }
        }

        commonConfig
            .setAttributes(eventData)
            .log()
    }

    /**
     * Serves only as a map key. Equality covers all four fields, including value and exposureData
     * by their own equals.
     */
    private data class ExposureEvent(
        val key: String,
        val value: Any,
        val reason: EvaluationReason,
        val exposureData: Map<String, Any>?
    )

    companion object {
        const val TAG = "measurement"

        const val ACTION_FEATURE_FLAG_EXPOSED = "exposed"
        const val ACTION_SUBJECT = "feature"

        const val ATTRIBUTES_FEATURE_FLAG_KEY = "flagKey"
        const val ATTRIBUTES_FEATURE_FLAG_VALUE = "value"
        const val ATTRIBUTES_FEATURE_FLAG_REASON = "reason"

        const val ATTRIBUTE_RULE_ID = "ruleId"
        const val ATTRIBUTE_ERROR_KIND = "errorKind"
    }
}
