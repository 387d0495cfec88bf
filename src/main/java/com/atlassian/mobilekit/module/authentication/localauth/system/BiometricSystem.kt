/*
 * Reports whether the device can authenticate with weak-class biometrics; any status other than
 * BIOMETRIC_SUCCESS, such as nothing enrolled, counts as not set up.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import android.app.Application
import androidx.biometric.BiometricManager

class BiometricSystem(application: Application) {
    private val biometricManager = BiometricManager.from(application)

    fun isSetup(): Boolean {
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
                BiometricManager.BIOMETRIC_SUCCESS
    }
}
