/*
 * Stateless tracker step; being an object, every use shares one instance.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object ShowDeviceSettings : DeviceComplianceTrackerStep()
