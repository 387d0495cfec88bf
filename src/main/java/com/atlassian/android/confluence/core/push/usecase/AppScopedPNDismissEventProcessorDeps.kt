/*
 * Holds a Context, ExperienceTracker and ErrorDispatcher so they travel together as one
 * constructor argument, with no behaviour of its own.
 */
package com.atlassian.android.confluence.core.push.usecase

import android.content.Context
import com.atlassian.android.confluence.core.common.error.ErrorDispatcher
import com.atlassian.android.confluence.core.experience.ExperienceTracker

class AppScopedPNDismissEventProcessorDeps(
    val context: Context,
    val experienceTracker: ExperienceTracker,
    val errorDispatcher: ErrorDispatcher
)
