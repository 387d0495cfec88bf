/*
 * Outcome of a policy storage step: Success or Error, carrying no details.
 */
package com.atlassian.mobilekit.devicepolicydata.model

sealed class DevicePolicyDataStorageResult {
    object Success : DevicePolicyDataStorageResult()
    object Error : DevicePolicyDataStorageResult()
}
