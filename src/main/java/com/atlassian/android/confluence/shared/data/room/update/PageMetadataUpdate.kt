/*
 * Holds a page's metadata fields: title, author, space, type, status, starred state with its Joda
 * Instant, and the public flag.
 */
package com.atlassian.android.confluence.shared.data.room.update

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import org.joda.time.Instant

data class PageMetadataUpdate(
    val id: Long,
    val title: String,
    val authorId: String,
    val spaceId: Long,
    val contentType: String,
    val contentStatus: String,
    val titleEmoji: String?,
    val isStarred: Boolean,
    val starredDate: Instant?,
    val collabService: String?,
    val isPublic: Boolean
) : Normalizable {
    /**
     * The fixed placeholder means printing this object shows no field values.
     */
    override fun toString() = "PageMetadataUpdate(\u2588\u2588)"
}
