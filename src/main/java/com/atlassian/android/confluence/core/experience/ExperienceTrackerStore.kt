/*
 * Saves sets of experience names, and later purges incomplete ones, suspending, into
 * StoredExperiences.
 */
package com.atlassian.android.confluence.core.experience

interface ExperienceTrackerStore {
    fun save(experiences: Set<ExperienceName>)
    suspend fun purgeAllIncompleteExperiences(): StoredExperiences
}
