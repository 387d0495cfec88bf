package com.atlassian.android.confluence.core.common.db.settings

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.atlassian.android.confluence.core.common.internal.model.settings.NotificationSoundType

@Entity(tableName = SettingsEntity.TABLE_NAME)
data class SettingsEntity(

    /**
     * Primary key column that ensures only one row can exist inside the table.
     */
    @PrimaryKey
    val id: Long = 0,
    val soundType: String,
    val soundPath: String?,
    val isVibrate: Boolean
) {
    companion object {
        const val PRIMARY_KEY: Long = 0
        const val TABLE_NAME = "settings"
        /**
         * Must match DEFAULT_INSERT: the sound type name "DEFAULT", a null path, and vibrate true
         * stored as 1.
         */
        val DEFAULT_SETTINGS = SettingsEntity(PRIMARY_KEY, NotificationSoundType.DEFAULT.name, null, true)

        // Raw SQL that inserts the single default settings row
        const val DEFAULT_INSERT = "INSERT OR IGNORE INTO $TABLE_NAME VALUES ($PRIMARY_KEY, 'DEFAULT', null, 1)"
    }
}
