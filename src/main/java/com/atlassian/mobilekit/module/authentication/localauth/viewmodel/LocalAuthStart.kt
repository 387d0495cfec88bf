/*
 * Data for one local-auth attempt: the prompt callback, the built BiometricPrompt info, and
 * whether the screen should connect.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

import androidx.biometric.BiometricPrompt
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback

internal data class LocalAuthStart(
    val authCallback: LocalAuthCallback,
    val promptInfo: BiometricPrompt.PromptInfo,
    val shouldConnect: Boolean
) : LocalAuthStep()
