// Stand-in for io.sentry.android.fragment.FragmentLifecycleIntegration (io.sentry:sentry-android-fragment),
// which the registry does not serve: records a breadcrumb for each lifecycle step of every fragment of the app's
// FragmentActivities.
package io.sentry.android.fragment

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.sentry.Breadcrumb
import io.sentry.IHub
import io.sentry.Integration
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.io.Closeable

class FragmentLifecycleIntegration(
    private val application: Application,
    private val enableFragmentLifecycleBreadcrumbs: Boolean,
    private val enableAutoFragmentLifecycleTracing: Boolean
) : Integration, Closeable, Application.ActivityLifecycleCallbacks {

    private var hub: IHub? = null

    override fun register(hub: IHub, options: SentryOptions) {
        this.hub = hub
        // Here enableAutoFragmentLifecycleTracing only decides whether the callbacks are
        // registered, and no spans are ever started, unlike the Sentry library, which traces
        // fragment loads when the flag is set.
        if (enableFragmentLifecycleBreadcrumbs || enableAutoFragmentLifecycleTracing) {
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    override fun close() {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager
            ?.registerFragmentLifecycleCallbacks(callbacks, true)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Only these eight steps are recorded, unlike the Sentry library, which also records view
     * creation, view destruction and saving of instance state.
     */
    private val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) = record(f, "attached")

        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = record(f, "created")

        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) = record(f, "started")

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = record(f, "resumed")

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = record(f, "paused")

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) = record(f, "stopped")

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = record(f, "destroyed")

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) = record(f, "detached")
    }

    private fun record(fragment: Fragment, state: String) {
        if (!enableFragmentLifecycleBreadcrumbs) return
        hub?.addBreadcrumb(Breadcrumb().apply {
            type = "navigation"
            category = "ui.fragment.lifecycle"
            level = SentryLevel.INFO
            setData("state", state)
            setData("screen", fragment.javaClass.simpleName)
        })
    }
}
