/*
 * Immutable record of a viewed page's fields and its lastSeen Instant; as a data class, equality
 * and hashCode cover all nine properties.
 */
package com.atlassian.android.confluence.shared.data.room.update

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import org.joda.time.Instant

/**
 * Update for a recently viewed page, including its last seen date.
 */
data class RecentlyViewedPageUpdate(
    val id: Long,
    val title: String,
    val authorId: String,
    val contentType: String,
    val lastSeen: Instant,
    val spaceId: Long,
    val contentStatus: String,
    val contentLastContributedStatus: String,
    val collabService: String
) : Normalizable {
    /**
     * Returns a constant string, so logging prints none of the property values.
     */
    override fun toString() = "RecentlyViewedPageUpdate(██)"
}
