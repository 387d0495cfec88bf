/*
 * Counts started activities and keeps a weak reference to the activity most recently created or
 * resumed, both updated by the lifecycle callbacks registered in the constructor. Listeners get
 * onAppVisible when the count goes from zero to one, and onAppNotVisible when it drops back to
 * zero.
 */
package com.atlassian.android.confluence.core.feature.feedback.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Follows the activity lifecycle: the app is visible while at least one activity is started,
 * and the current activity is the last one resumed that is not yet destroyed.
 */
class AndroidUiInfo(application: Application) : UiInfo, Application.ActivityLifecycleCallbacks {

    /**
     * Copy-on-write set, so a listener registered twice is held once and a listener can unregister
     * while being notified.
     */
    private val listeners = CopyOnWriteArraySet<UiInfoListener>()
    /**
     * Weak, so a finished activity is not kept alive here, and get() may return null.
     */
    private var currentActivityRef: WeakReference<Activity>? = null
    private var startedCount = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun getCurrentActivity(): Activity? = currentActivityRef?.get()

    override fun isAppVisible(): Boolean = startedCount > 0

    override fun registerListener(listener: UiInfoListener) {
        listeners.add(listener)
    }

    override fun unregisterListener(listener: UiInfoListener) {
        listeners.remove(listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) {
            listeners.forEach { it.onAppVisible() }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        // The guard stops an unmatched stop from pushing the count below zero.
        if (startedCount > 0) startedCount--
        if (startedCount == 0) {
            listeners.forEach { it.onAppNotVisible() }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // The reference is cleared only when the destroyed activity is the tracked one, so
        // destroying an older activity leaves the current one in place.
        if (currentActivityRef?.get() === activity) {
            currentActivityRef = null
        }
    }
}
