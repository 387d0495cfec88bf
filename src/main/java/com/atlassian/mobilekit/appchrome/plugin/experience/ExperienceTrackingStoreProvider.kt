/*
 * Supplies an ExperienceTrackerStore built from the Application and the coroutine scope qualified
 * as IoCoroutineScope.
 */
package com.atlassian.mobilekit.appchrome.plugin.experience

import android.app.Application

import com.atlassian.android.confluence.core.experience.DefaultExperienceTrackerStore
import com.atlassian.android.confluence.core.experience.ExperienceTrackerStore
import com.atlassian.android.confluence.scopes.IoCoroutineScope
import com.atlassian.mobilekit.appchrome.Provider

import kotlinx.coroutines.CoroutineScope

class ExperienceTrackingStoreProvider(
    private val application: Application,
    @IoCoroutineScope private val scope: CoroutineScope
) : Provider<ExperienceTrackerStore> {

    /**
     * With lazy, the store is created on the first read only, so every reader of provided gets
     * this one instance rather than a fresh store.
     */
    override val provided: ExperienceTrackerStore by lazy {
        DefaultExperienceTrackerStore(
            application,
            scope
        )
    }
}
