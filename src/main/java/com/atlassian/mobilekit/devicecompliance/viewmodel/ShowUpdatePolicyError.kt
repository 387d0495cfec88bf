/*
 * Stateless tracker step object with no data, compared by identity.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

object ShowUpdatePolicyError : DeviceComplianceTrackerStep()
