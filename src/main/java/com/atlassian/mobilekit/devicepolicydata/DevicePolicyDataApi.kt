package com.atlassian.mobilekit.devicepolicydata

import android.content.Context
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult

/**
 * Consumers of this module can reference app restrictions through this interface
 */
interface DevicePolicyDataApi {

    /**
     * Retrieve application context
     */
    fun getContext(): Context?

    fun setContext(applicationContext: Context)

    /**
     * Persists application restrictions
     */
    fun saveAppRestrictionsConfigData(config: DevicePolicyConfig)

    /**
     * Persists Atlassian polices
     */
    suspend fun saveAtlassianPoliciesData(config: AtlassianPolicyConfig): DevicePolicyDataStorageResult

    /**
     * Enforce login account restriction, if any
     */
    val enforceLoginAccount: String?

    /**
     * Polling time for device postures
     */
    var scheduledPollTime: Long

    /**
     * Register app restriction change listener
     */
    fun addPolicyDataChangeListener(listener: DevicePolicyDataChangeListener)

    /**
     * Register atlassian policy change listener
     */
    fun addAtlassianPolicyChangeListener(listener: DevicePolicyDataChangeListener)

    /**
     * Register policy feature flag changes listener
     */
    fun addPolicyFeatureFlagChangeListener(listener: DevicePolicyFeatureFlagChangeListener)

    /**
     * Returns all atlassian policies
     */
    fun getSavedMAMPolicyMap(): Map<String, AtlassianPolicyEntry>?

    /**
     * Returns tenancy IDs for all accounts under MAM policies
     */
    fun getAtlassianPolicyAccountIds(): Set<String>?

    /**
     * Returns whether Mobile Application Management feature is enabled or not
     */
    var isMAMEnabled: Boolean

    /**
     * Returns true if device persisted storage is unavailable
     */
    val isStorageBad: Boolean

    /**
     * Returns true if file store is stale
     */
    fun hasStalePolicy(): Boolean

    /**
     * Returns true if there is a policy based on the policy filter
     */
    fun hasPolicy(filter: PolicyFilter): Boolean

    /**
     * AtlassianPolicyDataStore's method of this name returns 0 when no production policy is
     * stored.
     */
    fun getOldestPolicyTimestamp(): Long

    /**
     * Each restriction getter returns one value per account key. An account with no entry has no
     * value for that restriction.
     */
    val dataExportRestriction: Map<String, Boolean>

    /**
     * Values are Int codes carried by the policy, not booleans.
     */
    val clipboardRestriction: Map<String, Int>

    val localAuthRestriction: Map<String, Boolean>

    val screenShotRestriction: Map<String, Boolean>

    /**
     * Timeouts are Long, unlike the Int values of clipboard and minimum OS.
     */
    val localAuthTimeout: Map<String, Long>

    val deviceEncryptionRestriction: Map<String, Boolean>

    /**
     * AtlassianPolicyDataStore's version omits accounts whose policy sets no minimum.
     */
    val minOSRestriction: Map<String, Int>
}
