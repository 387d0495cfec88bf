/*
 * Action names sent as the action of logged UI and operational events.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

enum class DeviceComplianceAction(val actionName: String) {
    CLICKED("clicked"),
    SHOWN("shown"),
    DISMISSED("dismissed"),
    VERIFIED("verified"),
    NONE("NONE")
}
