/*
 * Stores one AtlassianPolicyConfig under a single fixed key in a file store and derives per-id
 * views of it for callers. Every read goes through getMAMPolicyMap, which loads the stored config,
 * turns it into a map of entries and records whether the read failed. Each restriction getter then
 * takes one policy field per entry and returns an empty map when nothing can be read. Saves and
 * reads both update isStorageBad, and a registered StorageStatusListener hears only when that flag
 * flips. The timestamp queries and hasPolicy look only at PROD-environment entries; the
 * restriction getters and getAccountIds include every environment.
 */
package com.atlassian.mobilekit.devicepolicydata

import android.content.Context
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.datakit.units.MiB
import com.atlassian.mobilekit.module.datakit.FileStore

/**
 * The primary constructor takes any FileStore, so a caller can pass its own store instead of the
 * one the Context constructor builds.
 */
class AtlassianPolicyDataStore(private val fileStore: FileStore) {

    companion object {
        /**
         * There is only one key, so each save replaces the whole previously stored config rather
         * than merging into it.
         */
        private val KEY_MAM_POLICY = Key("key_mam_policy_identifier", AtlassianPolicyConfig::class.java)
    }

    /**
     * Builds a file store with an LRU memory cache of 1 MiB (1 × 1024 × 1024 = 1048576 bytes,
     * narrowed to Int) backed by persistent internal disk storage.
     */
    constructor(context: Context) : this(
        com.atlassian.mobilekit.module.datakit.filestore.FileStore(
            context,
            "mam-policy-store",
            "mobile-security",
            MemoryCacheType.LRU(1.MiB.toBytes.toInt()),
            DiskCacheType.Persistent(Storage.INTERNAL)
        )
    )

    /**
     * Holds a single listener; setStorageStatusListener replaces any earlier one.
     */
    private var storageStatusListener: StorageStatusListener? = null

    // Notifies the listener only when the status actually changes
    var isStorageBad: Boolean = false
        /**
         * Only saveMAMPolicyMap and getMAMPolicyMap assign this. For example, false to true
         * notifies, but a second true assignment does not.
         */
        private set(storageBad) {
            // The comparison has to run before the field is overwritten, or the change could never
            // be detected.
            val notify = field != storageBad
            field = storageBad
            if (notify) {
                storageStatusListener?.onStorageStatusChanged()
            }
        }

    /**
     * Suspends until putAsync finishes. Any Result.Error marks storage bad and a success clears
     * it. The result is returned unchanged so the caller can inspect the error.
     */
    suspend fun saveMAMPolicyMap(config: AtlassianPolicyConfig): Result<Unit> {
        val result = fileStore.putAsync(KEY_MAM_POLICY, config)
        isStorageBad = result is Result.Error
        return result
    }

    val dataExportRestriction: Map<String, Boolean>
        @JvmName("dataExportRestrictionMap") get() = getDataExportRestriction()

    val clipboardRestriction: Map<String, Int>
        @JvmName("clipboardRestrictionMap") get() = getClipboardRestriction()

    val localAuthRestriction: Map<String, Boolean>
        @JvmName("localAuthRestrictionMap") get() = getLocalAuthRestriction()

    val minOSRestriction: Map<String, Int>
        @JvmName("minOSRestrictionMap") get() = getMinOSRestriction()

    val deviceEncryptionRestriction: Map<String, Boolean>
        @JvmName("deviceEncryptionRestrictionMap") get() = getDeviceEncryptionRestriction()

    val localAuthTimeout: Map<String, Long>
        @JvmName("localAuthTimeoutMap") get() = getLocalAuthTimeout()

    /**
     * Takes effect from the next status flip; the listener is not called at registration.
     */
    fun setStorageStatusListener(listener: StorageStatusListener ) {
        storageStatusListener = listener
    }

    /**
     * Returns null both when nothing is stored and when the read throws; only the second case sets
     * isStorageBad. Any read that does not throw clears the flag, even when it finds nothing.
     */
    fun getMAMPolicyMap(): Map<String, AtlassianPolicyEntry>? {
        return try {
            val map = fileStore.get(KEY_MAM_POLICY)?.getMamPolicyMap()
            isStorageBad = false
            map
        } catch (e: Exception) {
            isStorageBad = true
            Sawyer.unsafe.d("AtlassianPolicyDataStore", "Error retrieving policy map", e)
            null
        }
    }

    /**
     * Maps each PROD entry to its last-updated timestamp and drops entries from other
     * environments. It returns an empty map if the store cannot be read.
     */
    private fun getLastUpdatedTimestampMap(): Map<String, Long> {
        return getMAMPolicyMap()?.let {
            mutableMapOf<String, Long>().also { filteredMap ->
                it.entries.forEach { entry ->
                    when (entry.value.env) {
                        DevicePolicyEnvironment.PROD -> {
                            filteredMap[entry.key] = entry.value.getLastUpdatedPolicyTimestamp()
                        }
                        else -> { }
                    }
                }
            }
        } ?: emptyMap()
    }

    /**
     * Copies the keys of every entry into a new set, whatever the environment. It returns null
     * when the map is unavailable and an empty set when the stored map has no entries.
     */
    fun getAccountIds(): Set<String>? {
        return getMAMPolicyMap()?.let { mamPolicyMap ->
            mutableSetOf<String>().apply {
                addAll(mamPolicyMap.keys)
            }
        }
    }

    /**
     * An entry is left out when its policy is null or isDataExportRestricted gives null, so a
     * missing key does not mean false. For example, {a: restricted=true, b: no policy} gives
     * {a=true}.
     */
    fun getDataExportRestriction(): Map<String, Boolean> {
        return getMAMPolicyMap()?.let {
            mutableMapOf<String, Boolean>().apply {
                it.entries.forEach { entry ->
                    entry.value.getPolicy()?.isDataExportRestricted()?.let { restricted ->
                        put(entry.key, restricted)
                    }
                }
            }
        } ?: emptyMap()
    }

    /**
     * This follows the same pattern as getDataExportRestriction: ids with no policy or no
     * clipboard value are omitted.
     */
    fun getClipboardRestriction(): Map<String, Int> {
        return getMAMPolicyMap()?.let {
            mutableMapOf<String, Int>().apply {
                it.entries.forEach { entry ->
                    entry.value.getPolicy()?.getClipBoardRestriction()?.let { restriction ->
                        put(entry.key, restriction)
                    }
                }
            }
        } ?: emptyMap()
    }

    fun getLocalAuthRestriction(): Map<String, Boolean> {
        return getMAMPolicyMap()?.let {
            mutableMapOf<String, Boolean>().apply {
                it.entries.forEach { entry ->
                    entry.value.getPolicy()?.isLocalAuthRequired()?.let { isLocalAuthRequired ->
                        put(entry.key, isLocalAuthRequired)
                    }
                }
            }
        } ?: emptyMap()
    }

    /**
     * The same pattern applies here, with screenshot values only.
     */
    fun getScreenshotRestriction(): Map<String, Boolean> {
        return getMAMPolicyMap()?.let {
            mutableMapOf<String, Boolean>().apply {
                it.entries.forEach { entry ->
                    entry.value.getPolicy()?.isScreenshotRestricted()?.let { restricted ->
                        put(entry.key, restricted)
                    }
                }
            }
        } ?: emptyMap()
    }

    /**
     * Each timeout is widened with toLong, and entries without a policy or timeout are skipped.
     */
    fun getLocalAuthTimeout(): Map<String, Long> {
        return getMAMPolicyMap()?.let {
            mutableMapOf<String, Long>().apply {
                it.entries.forEach { entry ->
                    entry.value.getPolicy()?.getLocalAuthTimeoutValue()?.let { timeout ->
                        put(entry.key, timeout.toLong())
                    }
                }
            }
        } ?: emptyMap()
    }

    fun getDeviceEncryptionRestriction(): Map<String, Boolean> {
        return getMAMPolicyMap()?.let {
            mutableMapOf<String, Boolean>().apply {
                it.entries.forEach { entry ->
                    entry.value.getPolicy()?.isDeviceEncryptionRequired()?.let { isDeviceEncryptionRequired ->
                        put(entry.key, isDeviceEncryptionRequired)
                    }
                }
            }
        } ?: emptyMap()
    }

    fun getMinOSRestriction(): Map<String, Int> {
        return getMAMPolicyMap()?.let {
            mutableMapOf<String, Int>().apply {
                it.entries.forEach { entry ->
                    entry.value.getPolicy()?.getMinOSRestriction()?.let { minOSRestriction ->
                        put(entry.key, minOSRestriction)
                    }
                }
            }
        } ?: emptyMap()
    }

    /**
     * Only PROD entries are checked. NULL_POLICY matches an entry whose policy is null.
     * NON_DEFAULT_POLICY matches a non-null policy whose isDefault is false.
     */
    fun hasPolicy(filter: PolicyFilter): Boolean {
        getMAMPolicyMap()?.let {
            var hasPolicy = false
            it.entries.forEach { entry ->
                when (entry.value.env) {
                    DevicePolicyEnvironment.PROD -> {
                        if (filter == PolicyFilter.NULL_POLICY && entry.value.getPolicy() == null) {
                            hasPolicy = true
                            // return@forEach only moves on to the next entry; the loop keeps
                            // running, but hasPolicy is never reset, so the result is the same.
                            return@forEach
                        }
                        // A null policy counts as default through the ?: true fallback. For
                        // example, null gives true, negated to false, so it does not match.
                        if (filter == PolicyFilter.NON_DEFAULT_POLICY && !(entry.value.getPolicy()?.isDefault() ?: true)) {
                            hasPolicy = true
                            return@forEach
                        }
                    }
                    else -> {

                    }
                }
            }
            return hasPolicy
        }
        // This branch is reached when the map is null, because nothing is stored or the read
        // failed.
        return false
    }

    /**
     * This is the smallest timestamp among PROD non-default policies, or 0 when there are none.
     * For example, {a=500, b=200} sorts to [200, 500] and returns 200.
     */
    fun getOldestTimestampOfNonDefaultPolicy(): Long {
        val lastUpdatedTimestampOfNonDefaultPolicy = getLastUpdatedTimestampOfNonDefaultPolicy()
        return if (lastUpdatedTimestampOfNonDefaultPolicy.values.isNotEmpty()) {
            lastUpdatedTimestampOfNonDefaultPolicy.values.sortedBy { it }.first()
        } else {
            0
        }
    }

    /**
     * This is the same minimum taken over all PROD entries, whether or not their policy is
     * default.
     */
    fun getOldestPolicyTimestamp(): Long {
        val lastUpdatedTimestampMap = getLastUpdatedTimestampMap()
        return if (lastUpdatedTimestampMap.values.isNotEmpty()) {
            lastUpdatedTimestampMap.values.sortedBy { it }.first()
        } else {
            0
        }
    }

    private fun getLastUpdatedTimestampOfNonDefaultPolicy(): Map<String, Long> {
        return getMAMPolicyMap()?.let {
            mutableMapOf<String, Long>().apply {
                it.entries.forEach { entry ->
                    val policy = entry.value.getPolicy()
                    // This uses the same test as NON_DEFAULT_POLICY in hasPolicy, with a null
                    // policy treated as default.
                    if (!(policy?.isDefault() ?: true) && entry.value.env == DevicePolicyEnvironment.PROD) {
                        put(entry.key, entry.value.getLastUpdatedPolicyTimestamp())
                    }
                }
            }
        } ?: emptyMap()
    }

}
