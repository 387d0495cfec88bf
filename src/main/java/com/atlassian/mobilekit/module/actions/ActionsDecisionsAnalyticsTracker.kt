/*
 * Each public method logs one event through the config's analytics context provider: insert and
 * delete events use its track context, and toggles use its UI context. All of them go through
 * track, which merges the attributes, adds the fixed tag and uses the item's local id as the
 * subject id before logging.
 */
package com.atlassian.mobilekit.module.actions

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking

/**
 * Logs insertion, deletion and toggling of action and decision items with the ids of the given config.
 */
class ActionsDecisionsAnalyticsTracker(private val config: AnalyticsConfig) {

    private companion object {
        private val CONSTANT_ATTRIBUTES = mapOf(
            "packageName" to "actions"
        )
        private val CONSTANT_TAGS = listOf("fabricElements")
    }

    fun trackDecisionInserted() {
        track(config.analyticsContextProvider.trackContext(), "inserted", "decision")
    }

    fun trackDecisionDeleted() {
        track(config.analyticsContextProvider.trackContext(), "deleted", "decision")
    }

    fun trackActionInserted() {
        track(config.analyticsContextProvider.trackContext(), "inserted", "action")
    }

    fun trackActionDeleted() {
        track(config.analyticsContextProvider.trackContext(), "deleted", "action")
    }

    fun trackActionToggled(checked: Boolean) {
        track(
            config.analyticsContextProvider.uiContext(), "clicked", "action",
            mapOf("checked" to checked)
        )
    }

    private fun track(
        context: AtlassianContextTracking,
        action: String,
        actionSubject: String,
        additionalAttributes: Map<String, Any> = emptyMap()
    ) {
        // With map +, the right-hand value wins on a duplicate key. Config attributes therefore
        // override the constants, which override the caller's extras; the toggle's "checked" key
        // does not clash with either.
        context.action(action, actionSubject)
            .setAttributes(additionalAttributes + CONSTANT_ATTRIBUTES + attributes())
            .setTags(CONSTANT_TAGS)
            .setSubjectId(config.localId)
            .log()
    }

    /**
     * Rebuilt from the config on every call. Position and list size come from the list context,
     * and the user context is sent as its string form.
     */
    private fun attributes(): Map<String, Any> = mapOf(
        "containerAri" to config.containerAri,
        "objectAri" to config.objectAri,
        "localId" to config.localId,
        "listLocalId" to config.listContext.listLocalId,
        "position" to config.listContext.position,
        "listSize" to config.listContext.listSize,
        "userContext" to config.userContext.toString()
    )
}
