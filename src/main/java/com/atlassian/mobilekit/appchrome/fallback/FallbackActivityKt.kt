@file:JvmName("FallbackActivityKt")

package com.atlassian.mobilekit.appchrome.fallback

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

/**
 * Returns `true` if the activity is no longer part of its task.
 */
internal fun evictedFromTask(activity: Activity) : Boolean {
    // An empty task list counts as evicted, because none() is then true.
    val activityManager: ActivityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    // it should show up in this list if the activity is still running
    val currentTasks: List<ActivityManager.AppTask> = activityManager.appTasks

    // if we're not in it, we've been evicted
    return currentTasks.none { it.taskInfo.persistentId == activity.taskId }
}
