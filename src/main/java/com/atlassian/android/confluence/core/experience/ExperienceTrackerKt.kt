@file:JvmName("ExperienceTrackerKt")

package com.atlassian.android.confluence.core.experience

import com.atlassian.android.confluence.core.common.error.ConfluenceError
import com.atlassian.android.confluence.core.experience.internal.DefaultExperienceTriggersDispatcher
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

private const val TAG = "DefaultExperienceTracker"

/**
 * Passes the default triggers dispatcher factory to the three-argument overload.
 */
fun DefaultExperienceTracker(
    atlassianAnalyticsTracking: AtlassianAnalyticsTracking,
    store: ExperienceTrackerStore
): ExperienceTracker {
    return DefaultExperienceTracker(
        atlassianAnalyticsTracking,
        store,
        { DefaultExperienceTriggersDispatcher(it) }
    )
}

/**
 * Each name becomes one event per action. For two names, each of the three sets holds two events.
 */
fun NestedTriggers(names: Set<ExperienceName>): NestedTriggers {
    return NestedTriggers(
        successOnAllMatched = names.map { ExperienceEvent(it, ExperienceEvent.Action.SUCCESS) }.toSet(),
        failOnAnyMatched = names.map { ExperienceEvent(it, ExperienceEvent.Action.FAIL) }.toSet(),
        abortOnAnyMatched = names.map { ExperienceEvent(it, ExperienceEvent.Action.ABORT) }.toSet()
    )
}

/**
 * Every set is left empty, so no nested event can finish this experience.
 */
fun NoNestedTriggers(): NestedTriggers {
    return NestedTriggers()
}

/**
 * The fail event attributes are "error" and "errorTypeId"
 */
fun failAttributes(confluenceError: ConfluenceError) = mapOf(
    "error" to confluenceError.description,
    "errorTypeId" to confluenceError.errorCode
)


/**
 * Transforms the [ExperienceName] and action into an operational analytics event
 * from the "ui" source, with the experience name sent as the "task" attribute.
 *
 * @param experienceName - The [ExperienceName] we are tracking
 * @param action - The action: start, success, etc...
 * @param attributes - The map of attributes associated to the event
 */
fun AtlassianAnalyticsTracking.trackExperience(
    experienceName: ExperienceName,
    action: String,
    attributes: Map<String, Any?>
) {
    // The caller's attributes are added after "task", so a "task" key in them replaces the
    // experience name.
    screenTracker("unknown")
        .operational()
        .action(action, "ui")
        .setAttributes(
            mapOf("task" to experienceName.name) + attributes
        )
        .log()
}
