/*
 * Describes a feature exposure as a TrackEvent with action "exposed" on subject "feature". Its
 * container, object and subject id fields are empty strings.
 */
package com.atlassian.android.confluence.core.common.analytics

import java.util.Locale

open class FeatureExposedEvent(
    private val featureExposed: Boolean,
    private val flag: String,
    private val ruleId: String
) : TrackEvent {

    override val tags: List<String> = emptyList()

    override val actionSubjectId: String = ""

    override val containerId: String = ""

    override val containerType: String = ""

    override val objectId: String = ""

    override val objectType: String = ""

    /**
     * This getter builds a new HashMap on every read, so the locale is read at that moment. For
     * example, featureExposed true gives reason RULE_MATCH and value test_feature, while false
     * gives FALLTHROUGH and default_feature.
     */
    override val attributeMap: MutableMap<String, Any> get() = hashMapOf(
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

    override val actionName: String = "exposed"

    override val actionSubject: String = "feature"
}
