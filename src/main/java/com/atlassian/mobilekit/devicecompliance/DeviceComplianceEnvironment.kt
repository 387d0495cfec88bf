/*
 * Names the three environments that a compliance check can target.
 */
package com.atlassian.mobilekit.devicecompliance

enum class DeviceComplianceEnvironment {
    PROD,
    STG,
    DEV
}
