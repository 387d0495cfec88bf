/*
 * Called when AtlassianPolicyDataStore's isStorageBad flips; it has no arguments, so listeners
 * read the flag again themselves.
 */
package com.atlassian.mobilekit.devicepolicydata

interface StorageStatusListener {
    fun onStorageStatusChanged()
}
