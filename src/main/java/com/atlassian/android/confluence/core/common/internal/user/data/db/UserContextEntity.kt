/*
 * Room row for the single user context record; it stores the tenant edition as text, and rows
 * built with the default id all share one key.
 */
package com.atlassian.android.confluence.core.common.internal.user.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = UserContextEntity.TABLE_NAME)
data class UserContextEntity(
    @PrimaryKey val id: Long = PRIMARY_KEY,
    val tenantEdition: String
) {
    companion object {
        internal const val TABLE_NAME = "user_context"
    }
}
