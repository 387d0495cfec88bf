/*
 * Lifecycle observer that a caller attaches to a fragment through observeLifeCycleOf.
 */
package com.atlassian.android.confluence.core.feature.account.notification.settings.provider

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

interface DeviceSettingLifeCycleObserver : LifecycleObserver {
    fun observeLifeCycleOf(fragment: Fragment)
}
