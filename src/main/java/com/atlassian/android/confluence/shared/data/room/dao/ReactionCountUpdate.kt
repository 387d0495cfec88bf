/*
 * Writes into the ReactionCountEntity table: one count per containerAri, objectAri and emojiId
 * triple, which the composite primary key keeps unique.
 */
package com.atlassian.android.confluence.shared.data.room.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

@Entity(tableName = "ReactionCountEntity", primaryKeys = ["containerAri", "objectAri", "emojiId"])
data class ReactionCountUpdate(
    @ColumnInfo(name = "containerAri") val containerAri: String,
    @ColumnInfo(name = "objectAri") val objectAri: String,
    @ColumnInfo(name = "emojiId") val emojiId: String,
    @ColumnInfo(name = "count") val count: Int
) : Normalizable
