/*
 * Turns Activity lifecycle events into auth-flow-start notifications. The constructor registers
 * one ActivityLifecycleCallbacks on the Application, and onActivityCreated calls every registered
 * callback for qualifying Activities. A callback added through registerCallback fires only for
 * Activities created after it was added, because earlier events are not replayed.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.openid.AbsVMAuthActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Reports the start of an authentication flow each time one of the auth module's Activities is
 * created for the first time (not when it is recreated from saved state).
 */
class AuthFlowStartedNotifierImpl(application: Application) : AuthFlowStartedNotifier {

    /**
     * CopyOnWriteArrayList lets registerCallback add entries while onActivityCreated is iterating,
     * without a ConcurrentModificationException.
     */
    private val callbacks = CopyOnWriteArrayList<() -> Unit>()

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Both auth base classes qualify. A non-null savedInstanceState means the Activity
                // is being recreated, so it does not count as a new flow.
                if (savedInstanceState == null && (activity is AbsAuthActivity<*, *> || activity is AbsVMAuthActivity)) {
                    callbacks.forEach { it() }
                }
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Duplicates are not filtered: registering the same lambda twice makes it fire twice per flow.
     */
    override fun registerCallback(callback: () -> Unit) {
        callbacks += callback
    }
}
