package com.atlassian.android.confluence.core.common.util.transition

import android.app.Activity
import android.content.Intent
import android.transition.ChangeBounds
import android.view.View

/**
 * Morphs a floating action button into the screen that it opened. The launching side puts the
 * FAB's colour and icon into the intent; without them the screen opens with no transition.
 */
object FabTransform {

    const val EXTRA_FAB_COLOR = "EXTRA_FAB_COLOR"
    const val EXTRA_FAB_ICON_RES_ID = "EXTRA_FAB_ICON_RES_ID"

    fun hasFabExtras(intent: Intent?): Boolean =
        intent != null && intent.hasExtra(EXTRA_FAB_COLOR) && intent.hasExtra(EXTRA_FAB_ICON_RES_ID)

    /**
     * Returns whether the transition was set up, that is whether the launching intent carries the
     * FAB extras.
     */
    fun setup(activity: Activity, target: View?): Boolean {
        if (!hasFabExtras(activity.intent)) {
            return false
        }
        val transition = ChangeBounds()
        target?.let { transition.addTarget(it) }
        activity.window.sharedElementEnterTransition = transition
        activity.window.sharedElementReturnTransition = transition
        return true
    }
}
