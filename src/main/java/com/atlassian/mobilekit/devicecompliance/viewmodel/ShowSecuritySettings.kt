/*
 * Stateless tracker step; as an object it has exactly one instance.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object ShowSecuritySettings : DeviceComplianceTrackerStep()
