/*
 * Gives push code the settings preferences as a suspending call by awaiting
 * SettingsProvider.settingsPrefs(); unlike the action and dismiss handlers, any error here reaches
 * the caller.
 */
package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.common.internal.model.settings.SettingsPrefs
import com.atlassian.android.confluence.core.feature.account.notification.settings.provider.SettingsProvider

import kotlinx.coroutines.rx2.await

internal class DefaultPNSettingsProvider(
    private val settingsProvider: SettingsProvider
) : PushNotificationSettingsProvider {
    override suspend fun getSettingsPreferences(): SettingsPrefs {
        return settingsProvider.settingsPrefs().await()
    }
}
