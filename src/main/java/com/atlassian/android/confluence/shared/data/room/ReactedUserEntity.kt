/*
 * Room table row tying one user to one emoji reaction on an object in a container.
 */
package com.atlassian.android.confluence.shared.data.room

import androidx.room.Entity
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * The composite key over all four columns allows each user, emoji, object and container
 * combination to be stored only once.
 */
@Entity(tableName = ReactedUserEntity.TABLE_NAME, primaryKeys = ["containerAri", "objectAri", "emojiId", "userId"])
data class ReactedUserEntity(
    val containerAri: String,
    val objectAri: String,
    val emojiId: String,
    val userId: String
) : Normalizable {
    companion object {
        const val TABLE_NAME = "ReactedUser"
    }
}
