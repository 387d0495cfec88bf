/*
 * Contract for reading the device notification state, either as a current snapshot or as a flow,
 * and for triggering a recomputation from a Context.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.provider

import android.content.Context
import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingState
import kotlinx.coroutines.flow.Flow

interface DeviceNotificationSettingProvider {
    fun notificationSettingFlow(): Flow<NotificationSettingState>
    fun isDeviceNotificationSettingEnabled(): Boolean
    fun updateNotificationSettingState(context: Context)
    val notificationSettingState: NotificationSettingState
}
