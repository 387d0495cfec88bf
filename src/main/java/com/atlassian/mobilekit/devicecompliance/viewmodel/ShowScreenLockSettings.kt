/*
 * Stateless tracker step object, so all references point to one shared instance.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object ShowScreenLockSettings : DeviceComplianceTrackerStep()
