/*
 * Callback that receives the changed policy data as a single string.
 */
package com.atlassian.mobilekit.devicepolicydata

interface DevicePolicyDataChangeListener {
    fun onDataChanged(data: String)
}
