/*
 * Decides when to log an operational analytics event about the device theme. Each call launches a
 * coroutine in the user scope and checks that onboarding is complete. It then compares the app and
 * system theme strings, and logs the event only when the app follows the system and the system is
 * light.
 */
package com.atlassian.android.confluence.core.common.internal.account.engagekit

import android.annotation.SuppressLint

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.feature.account.theme.ActiveThemeProvider
import com.atlassian.android.confluence.core.feature.account.theme.model.Theme
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingOnDeviceStatusProvider
import com.atlassian.android.confluence.scopes.User

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Evaluates if the system is set to light mode only when onboarding is complete
 */
class EngageKitDarkModeTrigger(
    @User private val userScope: CoroutineScope,
    private val activeThemeProvider: ActiveThemeProvider,
    private val onBoardingOnDeviceStatusProvider: OnBoardingOnDeviceStatusProvider,
    private val connieUserTracker: ConnieUserTracker
) {
    fun maybeTriggerEngageKit() {
        // This runs asynchronously, so the caller returns before the check or the logging happens.
        userScope.launch {
            // The && short-circuits, so the theme values are read only once onboarding is
            // complete.
            if (onBoardingOnDeviceStatusProvider.isOnboardingComplete() &&
                systemSetAndIsLightMode(activeThemeProvider)
            ) {
                connieUserTracker.logOperational(Screen.Unknown, SystemDarkModeEnabled)
            }
        }
    }

    /**
     * Compares against lowercased enum names, so SYSTEM becomes "system" and LIGHT becomes
     * "light".
     */
    @SuppressLint("DefaultLocale")
    private fun systemSetAndIsLightMode(activeThemeProvider: ActiveThemeProvider): Boolean =
        activeThemeProvider.appThemeValue == Theme.SYSTEM.name.lowercase() &&
            activeThemeProvider.systemThemeValue == Theme.LIGHT.name.lowercase()
}
