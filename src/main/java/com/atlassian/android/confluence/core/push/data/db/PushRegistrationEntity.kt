/*
 * Room row for one push registration, keyed by registrationId, matching the schema that migration
 * 2 to 3 builds.
 */
package com.atlassian.android.confluence.core.push.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PushRegistrationEntity.TABLE_NAME)
data class PushRegistrationEntity(
        @PrimaryKey
        val registrationId: String,
        val accountId: String,
        val dirty: Boolean,
        val token: String,
        val restUrl: String
) {
    companion object {
        const val TABLE_NAME = "push_registration"
    }
}
