package com.atlassian.mobilekit.module.analytics.atlassian.segment.emau

/**
 * Tells whether the app is in the foreground and tells a registered [AppLifeCycle] when that changes.
 */
interface BackGroundHelper {
    fun isAppForeGround(): Boolean

    fun register(lifeCycle: AppLifeCycle)
}
