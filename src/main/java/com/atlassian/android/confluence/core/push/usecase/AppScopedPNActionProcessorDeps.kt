/*
 * Groups a Context, ExperienceTracker, ErrorDispatcher and a coroutine dispatcher so they can be
 * passed as one object.
 */
package com.atlassian.android.confluence.core.push.usecase

import android.content.Context
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AppScopedPNActionProcessorDeps(
    val context: Context,
    val experienceTracker: ExperienceTracker,
    val errorDispatcher: ErrorDispatcher,
    val mainCoroutineDispatcher: CoroutineDispatcher
) {
    /**
     * Callers that omit the dispatcher get Dispatchers.Main; the primary constructor lets another
     * dispatcher be supplied.
     */
    constructor(
        context: Context,
        experienceTracker: ExperienceTracker,
        errorDispatcher: ErrorDispatcher
    ) : this(context, experienceTracker, errorDispatcher, Dispatchers.Main)
}
