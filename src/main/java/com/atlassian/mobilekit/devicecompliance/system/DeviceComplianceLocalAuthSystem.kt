/*
 * Treats local authentication as set up when either the biometric or key guard system reports it
 * set up.
 */
package com.atlassian.mobilekit.devicecompliance.system

class DeviceComplianceLocalAuthSystem internal constructor(
    private val biometricSystem: BiometricSystem,
    private val keyGuardSystem: KeyGuardSystem
) {
    val isSetup: Boolean
        get() = biometricSystem.isSetup() || keyGuardSystem.isSetup()
}
