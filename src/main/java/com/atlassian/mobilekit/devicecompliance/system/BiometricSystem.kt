package com.atlassian.mobilekit.devicecompliance.system

import android.app.Application
import androidx.biometric.BiometricManager

/**
 * A system layer to provide the state of Biometric services on this particular device
 */
internal class BiometricSystem(application: Application) {

    private val biometricManager: BiometricManager = BiometricManager.from(application)

    /**
     * True only when a strong or weak biometric is enrolled and usable. Every other
     * canAuthenticate result counts as not set up.
     */
    fun isSetup(): Boolean {
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG or
            BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }
}
