/*
 * Keys that name the in-app review values in the preference store, each tied to its stored type.
 */
package com.atlassian.android.confluence.core.review.preferences

import com.atlassian.mobilekit.module.datakit.Key

object InAppReviewPrefsKeys {
    /**
     * javaObjectType gives the boxed java.lang.Boolean and java.lang.Long classes rather than
     * primitive ones.
     */
    val seenInAppReviewKey = Key("seenInAppReview", Boolean::class.javaObjectType)
    val lastSeenInAppReviewKey = Key("lastSeenInAppReview", Long::class.javaObjectType)
    val versionsUsedKey = Key("versionsUsed", String::class.java)
}
