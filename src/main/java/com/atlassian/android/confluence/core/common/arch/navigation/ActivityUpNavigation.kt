package com.atlassian.android.confluence.core.common.arch.navigation

import android.app.Activity
import android.content.Intent
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Tag for this file's debug logs.
 */
private const val TAG = "ActivityUpNavigation"

/**
 * Navigates up to the parent Activity. When this Activity is the task root, or the parent
 * has to be recreated, the full back stack of the parent is rebuilt before navigating.
 */
fun Activity.navigateUpWithDeeplinkSupport() {
    val upIntent: Intent? = NavUtils.getParentActivityIntent(this)
    when {
        // No parent declared, so just close this Activity
        upIntent == null -> finish()
        // navigateUpTo needs the parent already beneath this Activity in the task, so this path is
        // used only when this Activity is not the root and the parent need not be recreated.
        !NavUtils.shouldUpRecreateTask(this, upIntent) && !isTaskRoot -> {
            Sawyer.safe.d(TAG, "Navigating up")
            NavUtils.navigateUpTo(this, upIntent)
        }

        else -> {
            Sawyer.safe.d(TAG, "Current Activity is root, recreating task stack to navigate up")
            // Builds the parent's declared ancestors first, so Back from the parent keeps going up
            // instead of leaving the app.
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(upIntent)
                .startActivities()
        }
    }
}
