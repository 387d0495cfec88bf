/*
 * Callback run when the user clicks a compliance action.
 */
package com.atlassian.mobilekit.devicecompliance.ui

interface ComplianceActionListener {
    fun onComplianceActionClicked()
}
