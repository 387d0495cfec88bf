/*
 * Contract for showing the review prompt from an activity, tagged with its trigger context.
 */
package com.atlassian.android.confluence.core.review.provider

import android.app.Activity

interface InAppReviewProvider {
    fun launchInAppReviewPrompt(activity: Activity, context: InAppReviewContext)
}
