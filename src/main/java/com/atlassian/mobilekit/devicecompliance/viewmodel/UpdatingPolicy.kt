/*
 * Stateless tracker step object; every reference is the same instance.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object UpdatingPolicy : DeviceComplianceTrackerStep()
