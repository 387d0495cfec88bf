package com.atlassian.mobilekit.module.engagekit.uistate

import android.app.Application

/**
 * Holds the one activity tracker that Engagekit reads its live activities from.
 */
internal object EngagekitActivityProvider {
    val uiActivityTracker = UIActivityTracker()

    private var registeredWith: Application? = null

    /**
     * Registers the tracker with the application once; later calls do nothing.
     */
    fun register(application: Application) {
        if (registeredWith == null) {
            application.registerActivityLifecycleCallbacks(uiActivityTracker)
            registeredWith = application
        }
    }
}
