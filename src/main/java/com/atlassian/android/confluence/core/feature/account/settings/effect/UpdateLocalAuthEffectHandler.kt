/*
 * Applies the local-auth toggle in a fixed order: set the lock timeout on the local auth API,
 * start or stop the app lock monitor on the main dispatcher, then save the flag in
 * LocalAuthPreferences and return it in LocalAuthPrefUpdated. handle suspends until the monitor
 * call has returned, so the preference is saved only after the monitor has changed state.
 */
package com.atlassian.android.confluence.core.feature.account.settings.effect

import com.atlassian.android.confluence.core.feature.account.settings.state.SettingsEvent
import com.atlassian.android.confluence.mobius.EffectHandler
import com.atlassian.mobilekit.appchrome.plugin.auth.localauth.LocalAuthPreferences
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateLocalAuthEffectHandler(
    private val appLockProvider: AppLockProvider,
    private val localAuthPreferences: LocalAuthPreferences
) : EffectHandler<SettingsEffect.UpdateLocalAuthPreference, SettingsEvent> {

    override suspend fun handle(effect: SettingsEffect.UpdateLocalAuthPreference): SettingsEvent {
        when (effect.enabled) {
            true -> {
                appLockProvider.localAuthApi.setTimeout(LOCAL_AUTH_TIMEOUT)
                withContext(Dispatchers.Main) {
                    // Start app lock monitor if Local Auth is enabled
                    appLockProvider.startMonitor()
                }
            }
            false -> {
                // Disabling passes a timeout of 0 before the monitor is stopped.
                appLockProvider.localAuthApi.setTimeout(0)
                withContext(Dispatchers.Main) {
                    // Stop app lock monitor if Local Auth is disabled
                    appLockProvider.stopMonitor()
                }
            }
        }

        localAuthPreferences.enabled = effect.enabled
        return SettingsEvent.LocalAuthPrefUpdated(effect.enabled)
    }

    companion object {
        /**
         * Evaluates to 2 * 60 * 1000 = 120000, the timeout set when the toggle is turned on.
         */
        const val LOCAL_AUTH_TIMEOUT: Long = 2 * 60 * 1000L
    }
}
