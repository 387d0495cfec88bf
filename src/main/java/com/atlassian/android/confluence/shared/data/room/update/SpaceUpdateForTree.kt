/*
 * Immutable space snapshot in which every text field, homepageId and lastVisitedDate may be null;
 * isDirty and containsExternalCollaborators default to false, so callers may omit them.
 */
package com.atlassian.android.confluence.shared.data.room.update

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import org.joda.time.Instant

/**
 * Space data used for the page tree.
 */
data class SpaceUpdateForTree(
    val id: Long,
    val key: String?,
    val name: String?,
    val type: String?,
    val logoUrl: String?,
    val homepageId: Long?,
    val isFavorite: Boolean,
    val isWatched: Boolean,
    val lastVisitedDate: Instant?,
    val totalCurrentPages: Int,
    val isDirty: Boolean = false,
    val containsExternalCollaborators: Boolean = false
) : Normalizable {

    /**
     * Prints a fixed string, never field values.
     */
    override fun toString() = "SpaceUpdateForTree(██)"
}
