/*
 * Bundles a Context, ExperienceTracker and ErrorDispatcher into one object passed as a single
 * dependency.
 */
package com.atlassian.android.confluence.core.push.usecase

import android.content.Context
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.experience.ExperienceTracker

class AppScopedPNProcessorDeps(
    val context: Context,
    val experienceTracker: ExperienceTracker,
    val errorDispatcher: ErrorDispatcher
)
