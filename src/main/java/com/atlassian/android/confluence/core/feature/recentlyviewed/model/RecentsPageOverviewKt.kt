@file:JvmName("RecentsPageOverviewKt")

package com.atlassian.android.confluence.core.feature.recentlyviewed.model

import com.atlassian.android.confluence.core.feature.recents.MyActivitiesQuery
import com.atlassian.android.confluence.core.fragment.PageOverview

/**
 * Null when any link in the chain is missing. The requester then drops that edge instead of
 * failing.
 */
val MyActivitiesQuery.Edge.pageOverview: PageOverview? get() = node?.object_?.content?.fragments?.pageOverview

/**
 * Safe extraction of potentially null values returned from the node of [MyActivitiesQuery] returned from the
 * server.
 */
val MyActivitiesQuery.Edge.lastSeenTimestamp get() = node?.timestamp

val MyActivitiesQuery.Data.result get() = activities?.myActivities?.all

/**
 * A missing pageInfo or a missing flag counts as no next page.
 */
val MyActivitiesQuery.Data.hasNextPage get() = activities?.myActivities?.all?.pageInfo?.hasNextPage ?: false
