/*
 * Builds an androidx BiometricPrompt PromptInfo from a LocalAuthPromptInfo's string resources,
 * resolved through the application context. Confirmation is off and device credentials are
 * allowed, except on Android 10 with biometrics set up.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import android.app.Application
import android.os.Build
import androidx.biometric.BiometricPrompt.PromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer
import javax.inject.Inject

class LocalBiometricPromptInfo(private val context: Application, private val localPromptInfo: LocalAuthPromptInfo) {

    init {
        // Fills biometricSystem, which build reads on Android 10, so injection has to happen here
        // before build is called.
        LocalAuthDependencyContainer.component.inject(this)
    }

    @Inject
    internal lateinit var biometricSystem: BiometricSystem

    fun build(): PromptInfo {
        val builder = PromptInfo.Builder()
        builder.setTitle(context.getString(localPromptInfo.title))
        builder.setConfirmationRequired(false)
        builder.setDeviceCredentialAllowed(true)
        // Subtitle and description are optional; null resources are skipped rather than resolved.
        localPromptInfo.subtitle?.let { res -> builder.setSubtitle(context.getString(res)) }
        localPromptInfo.description?.let { res -> builder.setDescription(context.getString(res)) }

        // On Android 10 (29) with biometrics set up, offer a cancel button instead of device credentials
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            if (biometricSystem.isSetup()) {
                builder.setDeviceCredentialAllowed(false)
                // The builder requires negative button text whenever device credentials are
                // disallowed, so these two settings change together.
                builder.setNegativeButtonText(context.getString(android.R.string.cancel))
            }
        }

        return builder.build()
    }
}
