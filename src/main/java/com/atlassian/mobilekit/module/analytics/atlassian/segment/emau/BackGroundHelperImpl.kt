package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.ref.WeakReference

/**
 * default implementation handling adding app lifecycle observers
 */
internal class BackGroundHelperImpl(
    private val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle,
) : BackGroundHelper {
    /**
     * return foreground status of the app
     */
    override fun isAppForeGround(): Boolean {
        // STARTED or RESUMED counts as foreground; CREATED and below count as background.
        return lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    /**
     * register for events for foreground/background app transitions
     * This is a weak reference implementation as the [lifeCycle] object goes out of scope
     */
    override fun register(lifeCycle: AppLifeCycle) {
        // Lifecycle observers must be added on the main thread, so registration is posted and
        // finishes after register returns.
        Handler(Looper.getMainLooper()).post {
            // Held weakly so this observer does not keep the target alive; once it is collected,
            // the observer removes itself on the next start or stop.
            val reference = WeakReference(lifeCycle)
            lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        reference.get()?.onEnterForeGround() ?: lifecycle.removeObserver(this)
                    }

                    override fun onStop(owner: LifecycleOwner) {
                        reference.get()?.onEnterBackGround() ?: lifecycle.removeObserver(this)
                    }
                },
            )
        }
    }
}
