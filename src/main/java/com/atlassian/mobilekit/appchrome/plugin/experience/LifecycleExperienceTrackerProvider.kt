/*
 * Supplies a LifecycleExperienceTracker that wraps the given ExperienceTracker and receives the
 * coroutine scope qualified as MainCoroutineScope.
 */
package com.atlassian.mobilekit.appchrome.plugin.experience

import com.atlassian.android.confluence.core.experience.DefaultLifecycleExperienceTracker
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.experience.LifecycleExperienceTracker
import com.atlassian.android.confluence.scopes.MainCoroutineScope
import com.atlassian.mobilekit.appchrome.Provider

import kotlinx.coroutines.CoroutineScope

class LifecycleExperienceTrackerProvider(
    @MainCoroutineScope private val scope: CoroutineScope,
    private val tracker: ExperienceTracker
) : Provider<LifecycleExperienceTracker> {
    /**
     * The lifecycle tracker is built once on first read, so every consumer shares the same
     * instance, along with the scope and experience tracker it was given.
     */
    override val provided: LifecycleExperienceTracker by lazy {
        DefaultLifecycleExperienceTracker(
            scope = scope,
            experienceTracker = tracker
        )
    }
}
