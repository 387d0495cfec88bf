package com.atlassian.mobilekit.devicepolicy

/**
 * Interface to receive updates when any device policy is changed.
 */
interface DevicePolicyChangeListener {
    /**
     * This is called when any device policy is changed.
     */
    fun onDevicePolicyChanged()
}
