/*
 * Adapts a flow of device notification-setting states into a flow of settings events, one event
 * per upstream value. It does this by implementing Flow directly and wrapping the caller's
 * collector.
 */
package com.atlassian.android.confluence.core.feature.account.settings.di

import com.atlassian.android.confluence.core.feature.account.notification.settings.data.model.NotificationSettingState
import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each device notification setting change to a settings event.
 */
class SettingsNotificationFlow(
    private val upstream: Flow<NotificationSettingState>
) : Flow<SettingsEvent.DeviceNotificationSettingChangedExternally> {

    /**
     * Each collect starts a new collection of upstream and suspends until that collection ends;
     * nothing is buffered or shared between collectors.
     */
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<SettingsEvent.DeviceNotificationSettingChangedExternally>) {
        upstream.collect(SettingsNotificationFlowCollector(collector))
    }
}
