/*
 * Refreshes the device notification state whenever an observed fragment resumes.
 * observeLifeCycleOf registers this object with the fragment's lifecycle, and onResume asks the
 * provider to recompute the state using the application context.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.provider

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

class DefaultDeviceSettingLifeCycleObserver(
    private val application: Application,
    private val deviceNotificationSettingProvider: DeviceNotificationSettingProvider
) : DeviceSettingLifeCycleObserver {

    override fun observeLifeCycleOf(fragment: Fragment) {
        fragment.lifecycle.addObserver(this)
    }

    /**
     * Runs on each resume of every fragment registered through observeLifeCycleOf.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        deviceNotificationSettingProvider.updateNotificationSettingState(application.applicationContext)
    }
}
