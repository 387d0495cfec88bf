/*
 * Supplies an ExperienceTracker built from the analytics tracker and the experience tracker store.
 */
package com.atlassian.mobilekit.appchrome.plugin.experience

import com.atlassian.android.confluence.core.experience.DefaultExperienceTracker
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.experience.ExperienceTrackerStore
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnalyticsTracking

class ExperienceTrackingProvider(
    private val analytics: AtlassianAnalyticsTracking,
    private val store: ExperienceTrackerStore
) : Provider<ExperienceTracker> {

    /**
     * With by lazy, the tracker is built on first read and then reused for every later read; the
     * default lazy mode synchronizes that first build across threads.
     */
    override val provided: ExperienceTracker by lazy {
        DefaultExperienceTracker(
            analytics, store
        )
    }
}
