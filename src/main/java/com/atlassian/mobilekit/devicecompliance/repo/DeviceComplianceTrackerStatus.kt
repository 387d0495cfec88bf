package com.atlassian.mobilekit.devicecompliance.repo

/**
 * Each constant is either a state to show or a settings screen or flow to open next.
 */
enum class DeviceComplianceTrackerStatus {
/**
 * Show an error indicating that the compliance policy was not met.
 */
    SHOW_COMPLIANCE_ERROR,

/**
 * Indicates that the device is currently updating the policy state.
 */
    UPDATING_POLICY,

/**
 * Show an error indicating that the last policy update failed.
 */
    SHOW_POLICY_UPDATE_ERROR,

/**
 * Open the device screen lock settings.
 */
    LAUNCH_DEVICE_SCREEN_LOCK_SETTINGS,

/**
 * Open the generic device settings.
 */
    LAUNCH_DEVICE_SETTINGS,

/**
 * Open the device security settings.
 */
    LAUNCH_SECURITY_SETTINGS,

/**
 * Start the device encryption flow.
 */
    START_DEVICE_ENCRYPTION
}
