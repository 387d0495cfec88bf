/*
 * Contract for a view-side component that starts an in-app review for a given trigger context.
 */
package com.atlassian.android.confluence.core.review.view

import com.atlassian.android.confluence.core.review.provider.InAppReviewContext

interface InAppReviewLauncher {
    fun launchInAppReview(reviewContext: InAppReviewContext)
}
