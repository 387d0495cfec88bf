/*
 * Declares the reactive contract for alert preferences: one read returning SettingsPrefs and two
 * writes, for vibration and for sound, each completing without a value; the sound path may be
 * null.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.provider

import com.atlassian.android.confluence.core.common.internal.model.settings.NotificationSoundType
import com.atlassian.android.confluence.core.common.internal.model.settings.SettingsPrefs

import io.reactivex.Completable
import io.reactivex.Single

interface SettingsProvider {
    fun settingsPrefs(): Single<SettingsPrefs>
    fun setNotificationVibration(vibrate: Boolean): Completable
    fun setNotificationSound(
        notificationSoundType: NotificationSoundType,
        notificationSoundPath: String?
    ): Completable
}
