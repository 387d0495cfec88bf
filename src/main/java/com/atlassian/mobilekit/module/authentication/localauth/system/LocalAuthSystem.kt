/*
 * Reports local authentication as set up only on API 23 (M) or later, and only when either
 * biometrics or the keyguard reports setup.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import android.os.Build

class LocalAuthSystem(private val biometricSystem: BiometricSystem, private val keyGuardSystem: KeyGuardSystem) {
    fun isSetup(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        return (biometricSystem.isSetup() || keyGuardSystem.isSetup())
    }
}
