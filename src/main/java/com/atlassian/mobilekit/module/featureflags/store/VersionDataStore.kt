/*
 * Stores, reads and clears one version data string.
 */
package com.atlassian.mobilekit.module.featureflags.store

internal interface VersionDataStore {
    fun putVersionData(data: String)
    fun getVersionData(): String?
    fun removeVersionData()
}
