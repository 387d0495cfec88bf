/*
 * Stored in-app review state: the seen flag, the last-seen time, the used app versions, and
 * removal by key.
 */
package com.atlassian.android.confluence.core.review.preferences

import com.atlassian.mobilekit.module.datakit.Key

interface InAppReviewPrefs {
    var seenInAppReview: Boolean
    var lastSeenInAppReview: Long
    fun appVersionsUsed(): String?
    fun <T> remove(key: Key<T>)
}
