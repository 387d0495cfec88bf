/*
 * Wraps ActivityManager.getMyMemoryState, which fills the passed process info in place, and
 * compares an importance value with IMPORTANCE_FOREGROUND.
 */
@file:JvmName("AppLifecycleListenerKt")

package com.atlassian.android.confluence.core.app.lifecycle

import android.app.ActivityManager

internal fun getMemoryState(processInfo: ActivityManager.RunningAppProcessInfo) = processInfo.also(
    ActivityManager::getMyMemoryState
)

internal fun isInForeground(importance: Int): Boolean = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND == importance
