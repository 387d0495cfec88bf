/*
 * Sorts the app's device notification status into one of four levels by querying
 * NotificationManagerCompat. The app-wide switch is checked first, then blocked channel groups on
 * API 28 and up, then muted channels on API 26 and up; the private extensions do the per-API
 * scans.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.data.model

import android.annotation.TargetApi
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.atlassian.android.confluence.core.common.util.android.isDeviceOnOrAbove

enum class NotificationSettingState {
    ENABLED,
    CHANNELS_DISABLED,
    GROUPS_DISABLED,
    DISABLED
}

/**
 * The order of the branches sets precedence. With notifications on, one blocked group and one
 * muted channel on API 28, the result is GROUPS_DISABLED, not CHANNELS_DISABLED.
 */
fun getNotificationSettingState(notificationManager: NotificationManagerCompat) =
    when {
        !notificationManager.areNotificationsEnabled() -> NotificationSettingState.DISABLED
        isDeviceOnOrAbove(Build.VERSION_CODES.P) && notificationManager.hasDisabledGroups()
        -> NotificationSettingState.GROUPS_DISABLED

        isDeviceOnOrAbove(Build.VERSION_CODES.O) && notificationManager.hasDisabledChannels() ->
            NotificationSettingState.CHANNELS_DISABLED
        else -> NotificationSettingState.ENABLED
    }

@TargetApi(Build.VERSION_CODES.P)
private fun NotificationManagerCompat.hasDisabledGroups(): Boolean {
    return notificationChannelGroups.any { it.isBlocked }
}

@TargetApi(Build.VERSION_CODES.O)
private fun NotificationManagerCompat.hasDisabledChannels(): Boolean {
    // A channel counts as disabled only at IMPORTANCE_NONE; any lowered but nonzero importance
    // still passes.
    return notificationChannels.any { it.importance == NotificationManager.IMPORTANCE_NONE }
}
