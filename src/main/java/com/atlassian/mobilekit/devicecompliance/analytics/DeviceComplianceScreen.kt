package com.atlassian.mobilekit.devicecompliance.analytics

/**
 * Lists down screens related to Device Compliance SDK:
 */
enum class DeviceComplianceScreen(val screenName: String) {
    /*
    Lock Screen in the Device Compliance SDK is the Device Compliance Tracker
     */
    DEVICE_COMPLIANCE_LOCK_SCREEN(screenName = "complianceLockScreen"),

    /*
    Verification Screen in the Device Compliance SDK
     */
    DEVICE_COMPLIANCE_VERIFICATION_SCREEN(screenName = "complianceVerificationScreen")
}
