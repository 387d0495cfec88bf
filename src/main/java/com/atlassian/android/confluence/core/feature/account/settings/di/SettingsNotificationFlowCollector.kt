/*
 * Wraps each NotificationSettingState in a DeviceNotificationSettingChangedExternally event and
 * passes it to the downstream collector in the order received.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di

import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingState
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent

import kotlinx.coroutines.flow.FlowCollector

internal class SettingsNotificationFlowCollector(
    private val downstream: FlowCollector<SettingsEvent.DeviceNotificationSettingChangedExternally>
) : FlowCollector<NotificationSettingState> {

    override suspend fun emit(value: NotificationSettingState) {
        // downstream.emit suspends until the event is taken, so a slow consumer holds back
        // upstream. The event that also returns is not used.
        SettingsEvent.DeviceNotificationSettingChangedExternally(value).also { downstream.emit(it) }
    }
}
