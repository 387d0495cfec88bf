/*
 * Registers itself for the application's activity lifecycle callbacks and keeps weak references to
 * the current foreground activity and to the last resumed DeviceComplianceTrackerActivity.
 * Listeners hear about created, destroyed and resumed activities, and about the app moving to the
 * foreground or background. The app counts as foregrounded when an activity resumes while no
 * foreground activity is held. It counts as backgrounded when the held foreground activity stops.
 * The weak references keep the tracker from keeping activities alive.
 */
package com.atlassian.mobilekit.devicecompliance.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

class DeviceComplianceActivityTracker(application: Application) :
    Application.ActivityLifecycleCallbacks, DeviceComplianceActivityTrackerApi {

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    private var foregroundActivityRef: WeakReference<Activity?> = WeakReference(null)
    /**
     * A set ignores duplicate registrations, and copy-on-write iteration keeps the notify loops
     * safe if a listener is added while they run.
     */
    private val listeners: CopyOnWriteArraySet<DeviceComplianceActivityTrackerListener> = CopyOnWriteArraySet()
    private var complianceActivityResumedRef: WeakReference<Activity?> = WeakReference(null)

    override fun registerListener(listener: DeviceComplianceActivityTrackerListener) {
        listeners.add(listener)
    }

    /**
     * An activity that is finishing or changing configuration counts as gone, so the reference is
     * cleared and null is returned.
     */
    override fun getForegroundActivity(): Activity? {
        var activity = foregroundActivityRef.get()
        if (activity != null && (activity.isFinishing || activity.isChangingConfigurations)) {
            foregroundActivityRef = WeakReference(null)
            activity = null
        }
        return activity
    }

    override fun getComplianceActivityResumedRef(): WeakReference<Activity?> {
        return complianceActivityResumedRef
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        notifyActivityCreated(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // The old value is read before it is overwritten so that a resume with no prior foreground
        // activity can be reported as the app coming to the foreground.
        val oldForegroundActivity = foregroundActivityRef.get()
        foregroundActivityRef = WeakReference(activity)
        if (activity is DeviceComplianceTrackerActivity) {
            complianceActivityResumedRef = WeakReference(activity)
        }
        // When A starts B, B resumes before A stops, so the reference is still set here and no
        // foreground event fires. When A then stops, the reference holds B, so no background event
        // fires either.
        if (oldForegroundActivity == null) {
            notifyAppForeground()
        }
        // This notification fires on every resume, whether or not the app-foreground event fired.
        notifyActivityInForeground()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Only the activity currently held as foreground triggers the background event, so
        // stopping an activity that a newer one has replaced does nothing.
        if (foregroundActivityRef.get() === activity) {
            foregroundActivityRef = WeakReference(null)
            notifyAppBackground()
        }
        if (getComplianceActivityResumedRef().get() === activity) {
            complianceActivityResumedRef = WeakReference(null)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Destruction clears the references without firing a background event; onActivityStopped
        // normally handles that earlier.
        if (foregroundActivityRef.get() === activity) {
            foregroundActivityRef = WeakReference(null)
        }
        if (getComplianceActivityResumedRef().get() === activity) {
            complianceActivityResumedRef = WeakReference(null)
        }
        notifyActivityDestroyed(activity)
    }

    private fun notifyAppForeground() {
        listeners.forEach(DeviceComplianceActivityTrackerListener::onAppForeground)
    }

    private fun notifyAppBackground() {
        listeners.forEach(DeviceComplianceActivityTrackerListener::onAppBackground)
    }

    private fun notifyActivityInForeground() {
        listeners.forEach(DeviceComplianceActivityTrackerListener::notifyActivityInForeground)
    }

    private fun notifyActivityCreated(activity: Activity) {
        listeners.forEach { it.notifyActivityCreated(activity) }
    }

    private fun notifyActivityDestroyed(activity: Activity) {
        listeners.forEach { it.notifyActivityDestroyed(activity) }
    }
}
