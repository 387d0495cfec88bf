/*
 * Holds an optional TaskId either eagerly in Id or deferred in LazyId's lambda, both defaulting to
 * null.
 */
package com.atlassian.android.confluence.core.common.analytics

sealed class TaskIdProvider {
    data class Id(val taskId: ConfluenceSessionApdexTracker.TaskId? = null) : TaskIdProvider()

    data class LazyId(val provider: () -> ConfluenceSessionApdexTracker.TaskId? = { null }) : TaskIdProvider()
}
