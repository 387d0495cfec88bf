/*
 * Aborts all tracked experiences whenever the whole app process moves to the background, by
 * observing the process-wide lifecycle.
 */
package com.atlassian.android.confluence.core.experience

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultLifecycleExperienceTracker(
    scope: CoroutineScope,
    private val experienceTracker: ExperienceTracker
) : LifecycleExperienceTracker, DefaultLifecycleObserver {

    init {
        // Registration runs on Main because Lifecycle requires addObserver on the main thread.
        scope.launch(Dispatchers.Main) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this@DefaultLifecycleExperienceTracker)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        experienceTracker.abortAll("Application is going to background")
    }
}
