/*
 * Configurer that takes a LifecycleExperienceTracker at construction; its configure call returns
 * at once without doing any work.
 */
package com.atlassian.mobilekit.appchrome.plugin.experience

import com.atlassian.android.confluence.core.experience.LifecycleExperienceTracker
import com.atlassian.mobilekit.appchrome.Configurer

class LifecycleExperienceTrackerConfigurer(
    tracker: LifecycleExperienceTracker
) : Configurer {
    override fun configure() {    }
}
