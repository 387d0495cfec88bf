package com.atlassian.mobilekit.devicecompliance.system

internal class DeviceComplianceLocalAuthSystem(
    private val biometricSystem: BiometricSystem,
    private val keyGuardSystem: KeyGuardSystem
) {
    val isSetup: Boolean
        get() = biometricSystem.isSetup() || keyGuardSystem.isSetup()
}
