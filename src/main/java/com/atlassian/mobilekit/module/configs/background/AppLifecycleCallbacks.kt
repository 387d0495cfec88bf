/*
 * Receives notifications when the app moves to the foreground or background.
 */
package com.atlassian.mobilekit.module.configs.background

interface AppLifecycleCallbacks {
    fun onEnterForeground()
    fun onEnterBackground()
}
