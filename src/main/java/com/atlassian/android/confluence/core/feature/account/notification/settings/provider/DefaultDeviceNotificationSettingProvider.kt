/*
 * Caches the latest device notification state in a conflated broadcast channel seeded with
 * ENABLED. It serves that state both as a synchronous snapshot and as a flow.
 * updateNotificationSettingState recomputes the state on the site coroutine scope and pushes it
 * into the channel, so readers see the new value only after that coroutine has run.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.provider

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingState
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.getNotificationSettingState
import com.atlassian.android.confluence.scopes.SiteCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class DefaultDeviceNotificationSettingProvider(
    @SiteCoroutineScope private val coroutineScope: CoroutineScope
) : DeviceNotificationSettingProvider {
    /**
     * Conflation keeps only the newest value, so a slow subscriber skips intermediate states.
     */
    private val deviceNotificationSettingChannel =
        ConflatedBroadcastChannel<NotificationSettingState>(
            NotificationSettingState.ENABLED
        )

    override val notificationSettingState: NotificationSettingState
        get() = deviceNotificationSettingChannel.value

    override fun notificationSettingFlow(): Flow<NotificationSettingState> {
        // Each collector first receives the current value. distinctUntilChanged then drops
        // repeats, so a refresh that yields the same state emits nothing.
        return deviceNotificationSettingChannel.asFlow().distinctUntilChanged()
    }

    override fun isDeviceNotificationSettingEnabled(): Boolean {
        // Any partial block, such as CHANNELS_DISABLED or GROUPS_DISABLED, makes this false.
        return notificationSettingState == NotificationSettingState.ENABLED
    }

    override fun updateNotificationSettingState(context: Context) {
        coroutineScope.launch {
            val setting =
                getNotificationSettingState(NotificationManagerCompat.from(context.applicationContext))
            deviceNotificationSettingChannel.offer(setting)
        }
    }
}
