/*
 * Declares how named experiences are tracked: each is started, then ended by success, fail or
 * abort, and every call can carry an attribute map that defaults to empty.
 */
package com.atlassian.android.confluence.core.experience

import com.atlassian.android.confluence.core.common.error.ConfluenceError

interface ExperienceTracker {
    fun activeExperiences(): Set<ExperienceName>

    fun start(
        name: ExperienceName,
        nestedTriggers: NestedTriggers = NoNestedTriggers(),
        attributes: Map<String, Any?> = emptyMap()
    )

    fun success(
        name: ExperienceName,
        attributes: Map<String, Any?> = emptyMap()
    )

    fun fail(
        name: ExperienceName,
        error: ConfluenceError,
        attributes: Map<String, Any?> = emptyMap()
    )

    fun abort(
        name: ExperienceName,
        reason: String,
        attributes: Map<String, Any?> = emptyMap()
    )

    /**
     * Aborts a chosen group of experiences with one shared reason and attribute map, while
     * abortAll takes no names.
     */
    fun abort(
        experienceNames: Set<ExperienceName>,
        reason: String,
        attributes: Map<String, Any?> = emptyMap()
    )

    fun abortAll(
        reason: String,
        attributes: Map<String, Any?> = emptyMap()
    )
}
