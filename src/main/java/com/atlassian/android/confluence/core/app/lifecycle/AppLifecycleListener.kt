package com.atlassian.android.confluence.core.app.lifecycle

/**
 * Reports the lifecycle of the app.
 */
interface AppLifecycleListener {

    /**
     * Is the app currently foreground?
     */
    fun isAppForeground(): Boolean
}
