/*
 * Fetches config values through a CondensedLaunchDarkly client, caches them and reports whether
 * each fetch changed anything. Slicing values collect in a pending map and reach the client only
 * when doFetch runs; these are device details from construction, a country resolved later and
 * anything passed to setSlicingValues. doFetch then compares the client's values with the cache in
 * processChanges and records CHANGED, UNCHANGED or FAILED. It also completes any deferred that
 * fetchLatest callers wait on. One ReentrantLock guards the cache, the initialized flag, the last
 * result and the deferred.
 */
package com.atlassian.mobilekit.module.configs.remote

import android.content.Context
import com.atlassian.mobilekit.javaextensions.Optional
import com.atlassian.mobilekit.javaextensions.get
import com.atlassian.mobilekit.module.configs.device.details.CountryResolver
import com.atlassian.mobilekit.module.configs.device.details.DeviceDetails
import com.atlassian.mobilekit.module.configs.network.CondensedLaunchDarkly
import com.atlassian.mobilekit.module.configs.network.CondensedLaunchDarklyImpl
import com.atlassian.mobilekit.module.configs.network.ConfigsOkHttpClient
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implementation of [ConfigsRemote] backed by a [CondensedLaunchDarkly] client.
 */
open class CondensedLaunchDarklyRemote(
    context: Context,
    deviceDetails: DeviceDetails,
    private val mobileKey: String,
    private val globalUserKey: String
) : ConfigsRemote {
    /**
     * Replaced on each successful fetch by processChanges and empty until then.
     */
    override var latestSlicingValues: Map<String, Any> = emptyMap()
        protected set

    /**
     * Created by createCondensedLaunchDarkly on first use, so a subclass override runs after
     * construction has finished.
     */
    private val ldClient: CondensedLaunchDarkly by lazy { createCondensedLaunchDarkly(mobileKey, globalUserKey) }

    /**
     * Completed with the next fetch result for callers waiting before the remote is initialized
     */
    private var fetchResultDeferred: CompletableDeferred<ConfigsRemoteAPIFetchResult>? = null
    /**
     * Written only in processResultHandlers; fetchLatest maps it once initialized.
     */
    private var ldClientLastConnectionResult: ConfigsRemoteAPIFetchResult = ConfigsRemoteAPIFetchResult.NOT_RUNNING
    /**
     * Holds the last non-null value seen per key. processChanges is its only writer and keys and
     * currentValues read it, all under the lock.
     */
    private val cachedResults = mutableMapOf<String, Any>()
    private val lock = ReentrantLock()
    /**
     * Nothing here clears it, so each fetch resends every slicing value ever set, with later
     * values for a key replacing earlier ones.
     */
    private val pendingSlicingValues: ConcurrentHashMap<String, Optional<Any>> = ConcurrentHashMap(
        mapOf<String, Optional<Any>>(
            "ATLappId" to Optional.Value(deviceDetails.applicationId),
            "ATLappVersion" to Optional.Value(deviceDetails.appVersion),
            "ATLappVersionCode" to Optional.Value(deviceDetails.appVersionCode),
            "ATLpreflang" to Optional.Value(deviceDetails.language),
            "ATLdeviceInfo" to Optional.Value(deviceDetails.deviceInfo),
            "ATLdeviceType" to Optional.Value(deviceDetails.deviceType)
        )
    )
    private var initialized = false

    @Suppress("EXPERIMENTAL_API_USAGE")
    private val countryResolver = CountryResolver(context.applicationContext).also {
        // Runs in the background at construction. The resolved country only lands in the pending
        // map, so it reaches the client on the next fetch; a null result adds nothing.
        GlobalScope.launch {
            val country = it.getCountryByLazy()
            if (country != null) {
                setSlicingValues(mapOf("ATLcountry" to country))
            }
        }
    }

    override fun isInitialized(): Boolean = lock.withLock { initialized }

    /**
     * Subclasses can override this to supply a different client.
     */
    protected open fun createCondensedLaunchDarkly(mobileKey: String, globalUserKey: String): CondensedLaunchDarkly = CondensedLaunchDarklyImpl(
        ConfigsOkHttpClient(mobileKey),
        globalUserKey
    )

    final override fun setSlicingValues(values: Map<String, Any?>) {
        pendingSlicingValues.putAll(values.map { it.key to Optional.of(it.value) }.toMap())
        // Applied to the client on the next fetch
    }

    /**
     * Routes each pending value to the matching client setter by key, with
     * setOtherSlicingValueForKey for any other key. The returned map is what processChanges
     * combines with the client defaults.
     */
    private fun updateClientWithSlicingValues(slicingValues: Map<String, Optional<Any>>) = slicingValues.mapValues {
        val value = it.value.get()
        when (it.key) {
            "country" -> ldClient.setCountry(value as? String)
            "ip" -> ldClient.setIp(value as? String)
            "user" -> ldClient.changeUser(value as? String)
            "email" -> ldClient.setEmail(value as? String)
            "name" -> ldClient.setName(value as? String)
            "avatar" -> ldClient.setAvatar(value as? String)
            "firstName" -> ldClient.setFirstName(value as? String)
            "lastName" -> ldClient.setLastName(value as? String)
            else -> ldClient.setOtherSlicingValueForKey(value, it.key)
        }
        value
    }.filterValuesNotNull()

    /**
     * @return true if the cached values changed, false otherwise
     */
    internal fun processChanges(sentSlicingValues: Map<String, Any>): Boolean = lock.withLock {
        var updatedValues = false
        // Starts as every cached key, and each key the client still returns with a value is
        // removed, so what remains is dropped from the cache. Example: cache {a=true, b=1} and
        // client a=false, c="x" give changes {a=false, c="x"}, drop b, and return true.
        val systemKeys = cachedResults.keys.toMutableSet()
        val changes = mutableMapOf<String, Any>()
        for (key in ldClient.allKeys()) {
            val value = ldClient.getCurrentValueForKey(key)

            if (value != null) {
                systemKeys.remove(key)

                val previousValue = cachedResults[key]
                var hasChanged = true

                if (previousValue != null) {
                    // Values of differing kinds, or of kinds other than Boolean, Number and
                    // String, always count as changed.
                    hasChanged = when {
                        value is Boolean && previousValue is Boolean -> value != previousValue
                        value is Number && previousValue is Number -> value != previousValue
                        value is String && previousValue is String -> value != previousValue
                        else -> true
                    }
                }

                if (hasChanged) {
                    changes[key] = value
                }
            }
        }

        if (changes.isNotEmpty() || systemKeys.isNotEmpty()) {
            updatedValues = true
            cachedResults.putAll(changes)
            systemKeys.forEach {
                cachedResults.remove(it)
            }
        }
        // Client defaults win over sent values for the same key, since the right side of +
        // replaces.
        latestSlicingValues = sentSlicingValues + ldClient.getDefaultSlicingValues()
        updatedValues
    }

    override suspend fun doFetch() {
        // Update the client with our pending slicing values and keep the values sent to process the results
        val sentSlicingValues = updateClientWithSlicingValues(pendingSlicingValues)

        // A failed fetch leaves the cache and latestSlicingValues untouched and reports FAILED.
        val success = ldClient.fetchNow().await()
        if (success) {
            val hasUpdates = processChanges(sentSlicingValues)
            if (hasUpdates) {
                processResultHandlers(ConfigsRemoteAPIFetchResult.CHANGED)
            } else {
                processResultHandlers(ConfigsRemoteAPIFetchResult.UNCHANGED)
            }
        } else {
            processResultHandlers(ConfigsRemoteAPIFetchResult.FAILED)
        }
        lock.withLock { initialized = true }
    }

    /**
     * Returns the result of the last fetch, or waits for the next fetch result if not yet initialized.
     */
    override suspend fun fetchLatest(): ConfigsRemoteAPIFetchResult {
        if (!initialized) {
            // We are currently not initialized so return a deferred or return one awaiting existing
            val fetchResultDeferred = lock.withLock {
                // Rechecked under the lock: null means a fetch finished since the first check.
                // Otherwise all waiting callers share one deferred.
                if (initialized) null else fetchResultDeferred ?: CompletableDeferred<ConfigsRemoteAPIFetchResult>().also {
                    fetchResultDeferred = it
                }
            }
            // Null leads to a second call, which takes the initialized branch.
            return fetchResultDeferred?.await() ?: fetchLatest()
        } else {
            // We are currently initialized so map to the correct response
            return when (ldClientLastConnectionResult) {
                ConfigsRemoteAPIFetchResult.NOT_RUNNING -> return ConfigsRemoteAPIFetchResult.NOT_RUNNING
                // Changed means that something is already known to have been updated so return changed
                ConfigsRemoteAPIFetchResult.CHANGED -> ConfigsRemoteAPIFetchResult.CHANGED
                // Unchanged is reported as changed
                ConfigsRemoteAPIFetchResult.UNCHANGED -> ConfigsRemoteAPIFetchResult.CHANGED
                ConfigsRemoteAPIFetchResult.FAILED -> ldClientLastConnectionResult
            }
        }
    }

    private fun processResultHandlers(result: ConfigsRemoteAPIFetchResult) {
        // Records the result and takes the waiting deferred under the lock, then completes it
        // outside so waiters resume without the lock held.
        val fetchResultDeferred = lock.withLock {
            ldClientLastConnectionResult = result
            initialized = true
            fetchResultDeferred.also {
                fetchResultDeferred = null
            }
        }
        fetchResultDeferred?.complete(result)
    }

    override fun keys(): Set<String> = lock.withLock {
        // A copy, so callers can iterate while a fetch updates the cache.
        LinkedHashSet<String>(cachedResults.keys)
    }

    override fun currentValues(keys: Set<String>): Map<String, Any> = lock.withLock {
        keys.map { it to cachedResults[it] }.toMap().filterValuesNotNull()
    }
}
