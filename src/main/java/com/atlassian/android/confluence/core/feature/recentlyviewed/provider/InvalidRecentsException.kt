/*
 * Reports how many activity items one response had to reject.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.provider

class InvalidRecentsException(
    count: Int
) : RuntimeException("$count Invalid Recents found in myActivities response")
