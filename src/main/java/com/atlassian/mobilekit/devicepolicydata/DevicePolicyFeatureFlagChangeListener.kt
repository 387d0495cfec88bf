/*
 * Callback receiving each new value set on DevicePolicyData.isMAMEnabled.
 */
package com.atlassian.mobilekit.devicepolicydata

public interface DevicePolicyFeatureFlagChangeListener {
    public fun onFeatureFlagChanged(isMamEnabled: Boolean)
}
