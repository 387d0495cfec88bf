/*
 * Room table row for a space's metadata, keyed by its numeric id, with mostly nullable fields and
 * Joda Instant timestamps.
 */
package com.atlassian.android.confluence.shared.data.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import org.joda.time.Instant

@Entity(tableName = SpaceEntity.TABLE_NAME)
data class SpaceEntity(
    @PrimaryKey
    val id: Long,
    val key: String?,
    val name: String?,
    val type: String?,
    val logoUrl: String?,
    val homepageId: Long?,
    val isFavorite: Boolean?,
    val isWatched: Boolean?,
    val isDirty: Boolean,
    val lastVisitedDate: Instant?,
    val totalCurrentPages: Int?,
    val createdDate: Instant,
    val containsExternalCollaborators: Boolean?
) : Normalizable {

    /**
     * Returns a fixed string instead of the generated data-class output, so logging the entity
     * never prints its field values.
     */
    override fun toString() = "SpaceEntity(\u2588\u2588)"

    companion object {
        const val TABLE_NAME = "Space"
    }
}
