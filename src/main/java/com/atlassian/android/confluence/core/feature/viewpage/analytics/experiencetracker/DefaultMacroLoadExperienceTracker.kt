/*
 * Forwards macro-load start, success, failure and abort to the shared ExperienceTracker, each with
 * a new MacroLoadExperience. Since that is a data class with one default name, every instance is
 * equal.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.experiencetracker

import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.experience.ExperienceTracker

class DefaultMacroLoadExperienceTracker(
    private val experienceTracker: ExperienceTracker
) : MacroLoadExperienceTracker {

    override fun logMacroLoadStart() {
        experienceTracker.start(MacroLoadExperience())
    }

    override fun logMacroLoadSuccess() {
        experienceTracker.success(MacroLoadExperience())
    }

    override fun logMacroLoadFail(t: Throwable) {
        // When the throwable has no message, a fixed fallback text describes the error.
        experienceTracker.fail(
            MacroLoadExperience(),
            ErrorFromThrowable(t, t.message ?: "macro-load-failed")
        )
    }

    override fun logMacroLoadAbort(reason: String) {
        experienceTracker.abort(MacroLoadExperience(), reason)
    }
}
