/*
 * Holds the process-wide component; reading it before assignment throws.
 */
package com.atlassian.mobilekit.devicecompliance.di

object DeviceComplianceContainer {
    lateinit var component: DeviceComplianceComponent
}
