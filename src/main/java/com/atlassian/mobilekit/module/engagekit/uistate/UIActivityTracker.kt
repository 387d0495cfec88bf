/*
 * Keeps a set of live FragmentActivity instances by listening to application activity lifecycle
 * callbacks. Creating an activity adds it and destroying it removes it, and each change runs
 * inside runOnUiThread. All other lifecycle events are ignored, and callers read the set through
 * activeActivities.
 */
package com.atlassian.mobilekit.module.engagekit.uistate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.engagekit.runOnUiThread

/**
 * Activity lifecycle tracker class which is tracking calls from the activity lifecycle
 */
class UIActivityTracker : Application.ActivityLifecycleCallbacks {
    val activeActivities: MutableSet<FragmentActivity> = mutableSetOf()

    // these event are ignored and unused at the moment
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        runOnUiThread {
            // Plain Activity subclasses are skipped, so only FragmentActivity instances enter the
            // set.
            if (activity is FragmentActivity) {
                Sawyer.safe.i(TAG, "Engagekit: added activity $activity from Set")
                activeActivities.add(activity)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        runOnUiThread {
            // remove returns false when the activity was never added, such as a plain Activity,
            // and that case is logged as an error.
            if (activeActivities.remove(activity)) {
                Sawyer.safe.i(TAG, "Engagekit: removed destroyed activity $activity from Set")
            } else {
                Sawyer.safe.e(TAG, "Engagekit: Could not remove activity $activity from Set")
            }
        }
    }

    companion object {
        private const val TAG = "UIActivityTracker"
    }
}
