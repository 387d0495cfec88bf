/*
 * Carries one page's metadata together with its starred flag and optional star time, as a
 * Normalizable value.
 */
package com.atlassian.android.confluence.shared.data.room.update

import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import org.joda.time.Instant

data class StarredPageUpdate(
    val id: Long,
    val title: String,
    val authorId: String,
    val contentType: String,
    val spaceId: Long,
    val contentStatus: String,
    val isStarred: Boolean,
    val starredDate: Instant?
) : Normalizable {
    /**
     * Prints a fixed string that contains none of the field values.
     */
    override fun toString(): String = "StarredPageUpdate(\u2588\u2588)"
}
