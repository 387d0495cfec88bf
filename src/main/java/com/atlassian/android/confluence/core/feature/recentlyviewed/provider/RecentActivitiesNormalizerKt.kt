/*
 * Parses a stored last-seen timestamp into a Joda Instant; if parsing throws
 * IllegalArgumentException it logs the error and returns the epoch, so one bad timestamp does not
 * abort normalization.
 */
@file:JvmName("RecentActivitiesNormalizerKt")

package com.atlassian.android.confluence.core.feature.recentlyviewed.provider

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import org.joda.time.Instant

private const val TAG = "RecentActivitiesNormalizer"

internal fun getProtectedLastSeenInstant(timestamp: String): Instant {
    return try {
        Instant(timestamp)
    } catch (e: IllegalArgumentException) {
        Sawyer.safe.wtf(TAG, e, e.message ?: "recent viewed timestamp is corrupted")
        Instant.EPOCH
    }
}
