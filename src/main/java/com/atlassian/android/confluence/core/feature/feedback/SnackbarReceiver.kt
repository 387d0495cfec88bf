/*
 * Forwards progress-dialog and finish requests to an activity only if it implements the matching
 * interface; other activities are left untouched, so callers need no type checks.
 */
package com.atlassian.android.confluence.core.feature.feedback

import android.app.Activity

internal fun showProgressBar(activity: Activity) {
    if (activity is ProgressDialogActions) {
        activity.showProgressDialog()
    }
}

internal fun dismissProgressBar(activity: Activity) {
    if (activity is ProgressDialogActions) {
        activity.dismissProgressDialog()
    }
}

internal fun doFinish(activity: Activity) {
    if (activity is FinishAction) {
        activity.doFinish()
    }
}
