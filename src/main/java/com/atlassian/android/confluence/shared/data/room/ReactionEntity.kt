/*
 * Room table row holding one emoji's reaction count on an object in a container, plus a reacted
 * flag and a local-changes flag.
 */
package com.atlassian.android.confluence.shared.data.room

import androidx.room.Entity
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

@Entity(
    tableName = ReactionEntity.TABLE_NAME,
    primaryKeys = [
        "containerAri",
        "objectAri",
        "emojiId"
    ]
)
data class ReactionEntity(
    val containerAri: String,
    val objectAri: String,
    val emojiId: String,
    val commentId: String?,
    val pageId: String?,
    val isReacted: Boolean,
    val count: Int,
    val hasLocalChanges: Boolean
) : Normalizable {
    companion object {
        const val TABLE_NAME = "Reaction"
    }
}
