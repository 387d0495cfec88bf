package com.atlassian.mobilekit.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 *  A [CoroutineScope] implementation setting a new [kotlinx.coroutines.SupervisorJob]
 *  whenever the [androidx.lifecycle.LifecycleOwner] is resumed. Should be used for `object`
 *  or `class` declarations that live inside of a [androidx.fragment.app.Fragment] /
 *  [androidx.fragment.app.FragmentActivity], where the component should not handle coroutine
 *  scope lifecycle itself.
 *
 *  The scope is cancelled automatically when the [androidx.lifecycle.LifecycleOwner] is paused.
 *
 *  Timing overview:
 *  ```
 *  Created:        [Lifecycle.onCreate] <--- [StrictLifecycleCoroutineScope.init]
 *  Started:        [Lifecycle.onStart]
 *  Resumed: From:  [Lifecycle.onResume] <--- [StrictLifecycleCoroutineScope.onResume]
 *           To:    [Lifecycle.onPause]  <--- [StrictLifecycleCoroutineScope.onPause]
 *  Stopped:        [Lifecycle.onStop]
 *  Destroyed:      [Lifecycle.onDestroy] <--- [StrictLifecycleCoroutineScope.onDestroy]
 *  ```
 */
@SuppressWarnings("UseImportLifecycleObserver")
class StrictLifecycleCoroutineScope(
    private val lifecycleOwner: LifecycleOwner
) : CoroutineScope, LifecycleObserver {
    /**
     * Stays null until the first resume. Until then, launched coroutines get only
     * Dispatchers.Main, so onPause does not cancel them.
     */
    private var job: Job? = null

    init {
        lifecycleOwner.lifecycle.apply {
            // Registration is posted to the main thread, so the scope can be constructed on other
            // threads.
            launch(Dispatchers.Main) {
                this@apply.addObserver(this@StrictLifecycleCoroutineScope)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // A new job on each resume, because the job cancelled on pause cannot run new coroutines.
        job = SupervisorJob()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Does nothing while no job has been set.
        coroutineContext.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    /**
     * Read on every access, so each launch picks up the current job.
     */
    override val coroutineContext: CoroutineContext
        get() = job?.let { it + Dispatchers.Main } ?: Dispatchers.Main
}
