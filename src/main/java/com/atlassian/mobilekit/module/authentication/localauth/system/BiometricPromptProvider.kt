/*
 * Builds a biometric prompt tied to the given activity, with callbacks delivered on the main
 * thread, and starts authentication only when asked to.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import androidx.annotation.MainThread
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

internal open class BiometricPromptProvider {
    @MainThread
    internal open fun showBiometricPrompt(
        fragmentActivity: FragmentActivity,
        biometricPromptConfig: BiometricPrompt.PromptInfo,
        localAuthCallback: LocalAuthCallback,
        shouldConnect: Boolean
    ) {
        val biometricPrompt = BiometricPrompt(
                fragmentActivity,
                ContextCompat.getMainExecutor(fragmentActivity),
                localAuthCallback
        )
        // When false, the prompt is built with the callback attached but authenticate is never
        // called, so nothing is shown.
        if (shouldConnect) {
            biometricPrompt.authenticate(biometricPromptConfig)
        }
    }
}
