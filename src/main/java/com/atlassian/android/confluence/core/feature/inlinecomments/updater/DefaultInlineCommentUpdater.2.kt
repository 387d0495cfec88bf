package com.atlassian.android.confluence.core.feature.inlinecomments.updater

/**
 * Wraps [markerRefIndex] into the range of [count] entries; a negative index selects the last entry.
 */
internal fun getRotatingIndex(markerRefIndex: Int, count: Int): Int =
    if (markerRefIndex < 0) count - 1 else markerRefIndex % count
