/*
 * Stateless tracker step; the object declaration makes it a single shared instance.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object StartDeviceEncryption : DeviceComplianceTrackerStep()
