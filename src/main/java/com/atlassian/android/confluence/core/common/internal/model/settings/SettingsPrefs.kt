/*
 * Holds the notification sound choice and vibration flag built from stored settings; ringtoneUri
 * turns the sound choice into a Uri that can be played.
 */
package com.atlassian.android.confluence.core.common.internal.model.settings

import android.media.RingtoneManager
import android.net.Uri

import com.atlassian.android.confluence.core.common.db.settings.DbSettings

data class SettingsPrefs(
    val soundType: NotificationSoundType,
    val soundPath: String?,
    val isVibrate: Boolean
) {
    val ringtoneUri: Uri?
        get() =
            when (soundType) {
                NotificationSoundType.NONE -> null
                NotificationSoundType.DEFAULT -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                // Only the CUSTOM case reads soundPath; the other two cases ignore it.
                NotificationSoundType.CUSTOM -> Uri.parse(soundPath)
            }

    companion object {
        /**
         * valueOf throws IllegalArgumentException if the stored soundType string isn't an exact
         * NotificationSoundType name.
         */
        fun fromDbSettings(dbSettings: DbSettings): SettingsPrefs =
            SettingsPrefs(
                soundType = NotificationSoundType.valueOf(dbSettings.soundType),
                soundPath = dbSettings.soundPath,
                isVibrate = dbSettings.isVibrate
            )
    }
}
