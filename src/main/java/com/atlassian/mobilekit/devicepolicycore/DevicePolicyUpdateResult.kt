/*
 * Closed set of outcomes an update callback receives: Success, Error or MAMDisabled.
 */
package com.atlassian.mobilekit.devicepolicycore

sealed class DevicePolicyUpdateResult {
    object Success : DevicePolicyUpdateResult()
    object Error : DevicePolicyUpdateResult()
    object MAMDisabled : DevicePolicyUpdateResult()
}
