/*
 * Maps a stored SettingsEntity to SettingsPrefs, field for field like fromDbSettings, so an
 * unknown soundType name makes valueOf throw.
 */
@file:JvmName("SettingsPrefsKt")

package com.atlassian.android.confluence.core.common.internal.model.settings

import com.atlassian.android.confluence.core.common.db.settings.SettingsEntity

fun SettingsEntity.toModel(): SettingsPrefs {
    return SettingsPrefs(
        soundType = NotificationSoundType.valueOf(soundType),
        soundPath = soundPath,
        isVibrate = isVibrate
    )
}
