/*
 * Tracks named experiences from start to an end of success, failure or abort, keeping the set of
 * names currently in progress. Each accepted transition sends an analytics event, saves a snapshot
 * of the in-progress set to the tracker store and dispatches an ExperienceEvent to the triggers
 * dispatcher. Ending a name that is not in progress only logs a warning. Starting a name that is
 * already in progress aborts the earlier run first.
 */
package com.atlassian.android.confluence.core.experience

import com.atlassian.android.confluence.core.common.error.ConfluenceError
import com.atlassian.android.confluence.core.experience.ExperienceEvent.Action.ABORT
import com.atlassian.android.confluence.core.experience.ExperienceEvent.Action.FAIL
import com.atlassian.android.confluence.core.experience.ExperienceEvent.Action.START
import com.atlassian.android.confluence.core.experience.ExperienceEvent.Action.SUCCESS
import com.atlassian.android.confluence.core.experience.internal.ExperienceTriggersDispatcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

import java.util.Collections

class DefaultExperienceTracker(
    private val atlassianAnalyticsTracking: AtlassianAnalyticsTracking,
    private val trackerStore: ExperienceTrackerStore,
    dispatcherProvider: (ExperienceTracker) -> ExperienceTriggersDispatcher
) : ExperienceTracker {

    /**
     * Lazy, so the provider is handed this tracker only on first use, after construction has
     * finished.
     */
    private val dispatcher by lazy { dispatcherProvider(this) }
    /**
     * Single add and remove calls are atomic through the wrapper. Copying and iterating must hold
     * synchronized(ongoingTasks), which is the same lock the wrapper uses.
     */
    private val ongoingTasks = Collections.synchronizedSet(mutableSetOf<ExperienceName>())

    override fun activeExperiences(): Set<ExperienceName> = synchronized(ongoingTasks) { ongoingTasks.toSet() }

    override fun start(
        name: ExperienceName,
        nestedTriggers: NestedTriggers,
        attributes: Map<String, Any?>
    ) {
        // add returns false for a name already in progress. The old run is then aborted with the
        // reason "New task started.", which removes it, and the name is added back so the new run
        // is tracked.
        if (!ongoingTasks.add(name)) {
            Sawyer.safe.w(
                TAG,
                "start called for [%1s] that is already in progress, aborting in progress task",
                name.name
            )
            synchronized(ongoingTasks) {
                abort(name, "New task started.")
                ongoingTasks.add(name)
            }
        }
        dispatcher.register(nestedTriggers, name)
        trackEvent(name, TASK_START, attributes)
        dispatcher.dispatch(ExperienceEvent(name, START))
    }

    override fun success(name: ExperienceName, attributes: Map<String, Any?>) {
        // remove doubles as the in-progress check: start(A), success(A), success(A) sends one
        // success event and only logs the second call.
        if (!ongoingTasks.remove(name)) {
            Sawyer.safe.w(
                TAG,
                "ignoring success for [%1s] invoked for experience that is not in progress",
                name.name
            )
            return
        }
        trackEvent(name, TASK_SUCCESS, attributes)
        dispatcher.dispatch(ExperienceEvent(name, SUCCESS))
    }

    override fun fail(name: ExperienceName, error: ConfluenceError, attributes: Map<String, Any?>) {
        if (!ongoingTasks.remove(name)) {
            Sawyer.safe.w(
                TAG,
                "ignoring fail for [%1s] invoked for experience that is not in progress",
                name.name
            )
            return
        }
        // With map plus, the caller's attributes replace any error-derived ones that share a key.
        val failAttrs = failAttributes(error) + attributes
        trackEvent(name, TASK_FAIL, failAttrs)
        dispatcher.dispatch(ExperienceEvent(name, FAIL))
    }

    override fun abort(name: ExperienceName, reason: String, attributes: Map<String, Any?>) {
        if (!ongoingTasks.remove(name)) {
            Sawyer.safe.w(
                TAG,
                "ignoring abort for [%1s] invoked for experience that is not in progress",
                name.name
            )
            return
        }
        trackAbort(name, reason, attributes)
    }

    override fun abort(
        experienceNames: Set<ExperienceName>,
        reason: String,
        attributes: Map<String, Any?>
    ) {
        // Holding the lock keeps the whole batch from interleaving with other locked operations.
        // Names not in progress are logged and skipped.
        synchronized(ongoingTasks) {
            experienceNames.forEach { abort(it, reason, attributes) }
        }
    }

    override fun abortAll(reason: String, attributes: Map<String, Any?>) {
        if (ongoingTasks.isEmpty()) {
            return
        }
        synchronized(ongoingTasks) {
            // Each name is removed before its abort is tracked, so the saved snapshot shrinks.
            // With A and B started in that order, A's abort saves {B} and B's abort saves an empty
            // set.
            ongoingTasks.iterator().apply {
                while (hasNext()) {
                    val next = next()
                    remove()
                    trackAbort(next, reason, attributes)
                }
            }
        }
    }

    private fun trackAbort(
        name: ExperienceName,
        reason: String,
        attributes: Map<String, Any?>
    ) {
        // A "reason" key in attributes would replace the reason argument, because the right-hand
        // map wins.
        val abortAttributes = mapOf("reason" to reason) + attributes
        trackEvent(name, TASK_ABORT, abortAttributes)
        dispatcher.dispatch(ExperienceEvent(name, ABORT))
    }

    private fun trackEvent(
        experienceName: ExperienceName,
        action: String,
        attributes: Map<String, Any?>
    ) {
        Sawyer.safe.d(TAG, "Tracking experience: [%1s] [%2s]", experienceName.name, action)
        atlassianAnalyticsTracking.trackExperience(experienceName, action, attributes)
        // The snapshot is taken after the set has changed, so it includes the name on start and
        // excludes it on success, fail or abort.
        synchronized(ongoingTasks) { ongoingTasks.toSet() }.let { trackerStore.save(it) }
    }

    companion object {
        private const val TAG = "DefaultExperienceTracker"
        const val TASK_START = "taskStart"
        const val TASK_SUCCESS = "taskSuccess"
        const val TASK_FAIL = "taskFail"
        const val TASK_ABORT = "taskAbort"
    }
}
