/*
 * Registers foreground and background callbacks and reports the foreground state asynchronously
 * through a callback.
 */
package com.atlassian.mobilekit.module.configs.background

interface AppLifecycle {
    fun registerCallbacks(callbacks: AppLifecycleCallbacks)
    fun isForeground(callback: (Boolean) -> Unit)
}
