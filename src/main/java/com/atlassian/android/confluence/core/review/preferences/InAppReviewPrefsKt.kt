@file:JvmName("InAppReviewPrefsKt")

package com.atlassian.android.confluence.core.review.preferences

/**
 * The build number is divided by this factor to get the number recorded in the list of used versions.
 */
internal const val BUILD_NUMBER_FACTOR = 1000
