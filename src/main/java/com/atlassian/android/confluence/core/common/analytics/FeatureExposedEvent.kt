package com.atlassian.android.confluence.core.common.analytics

import java.util.Locale

open class FeatureExposedEvent(
    private val featureExposed: Boolean,
    private val flag: String,
    private val ruleId: String
) : TrackEvent {

    private val tags: List<String> = emptyList()

    /**
     * All ids and types are blank, so this event has no subject, container or object.
     */
    override fun getActionSubjectId(): String = ""

    override fun getContainerId(): String = ""

    override fun getContainerType(): String = ""

    override fun getObjectId(): String = ""

    override fun getObjectType(): String = ""

    override fun getTags(): List<String> = tags

    /**
     * A new map is built on every call, so the locale is read at call time and callers may change
     * the returned map without affecting later calls.
     */
    override fun getAttributeMap(): MutableMap<String, Any> = hashMapOf(
        "reason" to when (featureExposed) {
            true -> "RULE_MATCH"
            false -> "FALLTHROUGH"
        },
        "value" to when (featureExposed) {
            true -> "test_feature"
            false -> "default_feature"
        },
        "flagKey" to flag,
        "ruleId" to ruleId,
        "locale" to Locale.getDefault().toString()
    )

    override fun getActionName(): String = "exposed"

    override fun getActionSubject(): String = "feature"
}
