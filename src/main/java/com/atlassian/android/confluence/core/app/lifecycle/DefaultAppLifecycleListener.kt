package com.atlassian.android.confluence.core.app.lifecycle

import android.app.ActivityManager
import arrow.core.Some
import arrow.core.getOrElse

/**
 * An implementation of [AppLifecycleListener] that relies on the memoryState api
 * to determine whether the app is in the foreground.
 */
class DefaultAppLifecycleListener : AppLifecycleListener {

    /**
     * A fresh RunningAppProcessInfo is filled on every call, so the result reflects current state
     * and nothing is cached.
     */
    override fun isAppForeground(): Boolean = Some(getMemoryState(ActivityManager.RunningAppProcessInfo()))
        .map { it.importance }
        .map { isInForeground(it) }
        .getOrElse { false }

}
