/*
 * Reports stored experiences that never finished by purging them from the store and sending one
 * taskFail analytics event per name, carrying the stored error or UnknownExperienceFailure.
 */
package com.atlassian.android.confluence.core.experience

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

class FailedEventsProcessor(
    private val experienceTrackerStore: ExperienceTrackerStore,
    private val analytics: AtlassianAnalyticsTracking
) {
    suspend fun processFailedEvents() {
        when (val experiences = experienceTrackerStore.purgeAllIncompleteExperiences()) {
            StoredExperiences.Empty -> Sawyer.safe.d(TAG, "No stored experiences found.")

            is StoredExperiences.IncompleteExperiences -> {
                // A null stored error falls back to UnknownExperienceFailure, so those events
                // carry error code 1.
                val failError = experiences.error ?: UnknownExperienceFailure
                val names = experiences.experienceNames
                    .map(::FailedExperienceName)

                names.forEach {
                    Sawyer.safe.d(TAG, "Sending fail track event for: [%1s]", it)

                    analytics.trackExperience(
                        it,
                        "taskFail",
                        failAttributes(failError)
                    )
                }
            }
        }
    }

    companion object {
        const val TAG = "FailedEventsProcessor"
    }
}
