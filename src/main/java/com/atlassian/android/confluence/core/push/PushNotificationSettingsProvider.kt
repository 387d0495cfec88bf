/*
 * Supplies the settings that the presenter reads to set vibration and sound before Oreo.
 */
package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.common.internal.model.settings.SettingsPrefs

interface PushNotificationSettingsProvider {
    suspend fun getSettingsPreferences(): SettingsPrefs
}
