package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

/**
 * Called when the app comes to the foreground or goes to the background.
 */
interface AppLifeCycle {
    fun onEnterForeGround()

    fun onEnterBackGround()
}
