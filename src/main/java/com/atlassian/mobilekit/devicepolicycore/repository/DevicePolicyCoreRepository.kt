/*
 * Keeps stored device policy data in step with two sources: app restriction configs delivered
 * through this class's observer callback, and Atlassian MAM policies fetched per account. Every
 * save through devicePolicyDataApi runs in a coroutine on the IO dispatcher inside one shared
 * mutex, so restriction saves, account pruning, single-account saves and fetch results cannot
 * interleave their read-modify-write steps. Fetched maps pass through
 * getUpdatedPolicyMapWithStatus, which restores failed entries from storage before saving, and the
 * outcome reaches the caller through a callback. Construction injects the fields first and only
 * then registers the observer.
 */
package com.atlassian.mobilekit.devicepolicycore.repository

import androidx.lifecycle.Observer
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyUpdateResult
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.analytics.GASDevicePolicyCoreEvents
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsConfig
import com.atlassian.mobilekit.devicepolicycore.datasource.AppRestrictionsDataSource
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.accountData
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicycore.di.DevicePolicyCoreContainer
import com.atlassian.mobilekit.devicepolicydata.Clock
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.restkit.HeadersProviderFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Acts as its own observer of the app restrictions state, so onChanged receives each new
 * restrictions config.
 */
class DevicePolicyCoreRepository : Observer<AppRestrictionsConfig> {

    @Inject
    internal lateinit var analytics: DevicePolicyCoreAnalytics

    @Inject
    internal lateinit var clock: Clock

    @Inject
    internal lateinit var atlassianPolicyDataSource: AtlassianPolicyDataSource

    @Inject
    internal lateinit var appRestrictionsDataSource: AppRestrictionsDataSource

    @Inject
    internal lateinit var devicePolicyDataApi: DevicePolicyDataApi

    @Inject
    internal lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Guards every stored-policy write; Mutex is not reentrant, so a block holding it must never
     * call another method here that also locks it.
     */
    private val mutex = Mutex()

    init {
        // Must precede startAppRestrictionsObserver, since both it and onChanged read the injected
        // dispatcherProvider and devicePolicyDataApi.
        DevicePolicyCoreContainer.component.inject(this)
        startAppRestrictionsObserver(this)
    }

    /**
     * A null config is ignored, and only loginAccount is copied into the saved DevicePolicyConfig.
     */
    override fun onChanged(t: AppRestrictionsConfig?) {
        t?.let {
            val saveConfig = DevicePolicyConfig(
                loginAccount = it.loginAccount
            )

            // A fresh scope per change; a storage failure is logged and tracked but not rethrown,
            // so the observer keeps receiving later changes.
            CoroutineScope(dispatcherProvider.IO).launch {
                mutex.withLock {
                    try {
                        devicePolicyDataApi.saveAppRestrictionsConfigData(saveConfig)
                    } catch (error: Exception) {
                        Sawyer.unsafe.d(
                            TAG,
                            "Storage error when saving app config",
                            error.message
                        )
                        analytics.trackPlatformEvent(GASDevicePolicyCoreEvents.storeAppConfigErrorEvent)
                    }
                }
            }
        }
    }

    /**
     * Updates all the registered Restrictions Receiver and fetches the fresh MAM status
     */
    fun update(useCaseContext: DevicePolicyCoreUseCaseContext?, callback: ((DevicePolicyUpdateResult) -> Unit)?) {
        // Restriction receivers are refreshed before the policy fetch starts.
        appRestrictionsDataSource.handleDevicePolicyUpdate()
        // The callback may run once per flow emission, and a null callback makes this a no-op.
        fetchAtlassianPolicies(useCaseContext) { result -> callback?.invoke(result) }
    }

    /**
     * Builds a headers provider from the given map and returns the data source's flow directly,
     * without touching storage or the mutex.
     */
    suspend fun fetchPolicy(
        headers: Map<String, String>,
        environment: DevicePolicyEnvironment,
        useCaseContext: DevicePolicyCoreUseCaseContext
    ): Flow<AtlassianPolicyResult> =
        atlassianPolicyDataSource.fetchAtlassianPolicies(
            HeadersProviderFactory.create(headers),
            environment,
            useCaseContext
        )

    internal fun setAccountDataProvider(accountDataProvider: AccountDataProvider) {
        atlassianPolicyDataSource.setAccountDataProvider(accountDataProvider)
        // Runs after the provider is set, so storage is pruned against the accounts that provider
        // now reports.
        syncStorage(accountDataProvider)
    }

    internal fun syncStorage(accountDataProvider: AccountDataProvider) {
        CoroutineScope(dispatcherProvider.IO).launch {
            mutex.withLock {
                devicePolicyDataApi.getSavedMAMPolicyMap()?.let { storedPolicyMap ->
                    if (storedPolicyMap.isNotEmpty()) {
                        // The remote ids of the current accounts; stored entries keyed by anything
                        // else are stale.
                        val verifyAgainst = accountDataProvider.accountData.map { it.remoteId }.toSet()
                        var mustUpdate = false

                        // Example: stored keys {a, b}, accounts {a}: b is dropped, mustUpdate
                        // becomes true and {a} is saved; stored {a}, accounts {a, c}: nothing
                        // dropped and nothing is written.
                        val updateDataDueContext = storedPolicyMap.filter {
                            val shouldBeSave = verifyAgainst.contains(it.key)
                            mustUpdate = mustUpdate || !shouldBeSave
                            shouldBeSave
                        }

                        if (mustUpdate) {
                            devicePolicyDataApi.saveAtlassianPoliciesData(
                                AtlassianPolicyConfig(
                                    updateDataDueContext
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    internal fun savePolicy(
        accountId: String,
        environment: DevicePolicyEnvironment,
        policyResponse: AtlassianPolicyResponse,
        callback: (result: DevicePolicyDataStorageResult) -> Unit
    ) {
        CoroutineScope(dispatcherProvider.IO).launch {
            mutex.withLock {
                // Reading the stored map and writing it back happen under the same lock, so a
                // concurrent fetch cannot overwrite this account's new entry with an older map.
                val policyEntries = updatePolicyForSingleAccount(
                    accountId = accountId,
                    environment = environment,
                    response = policyResponse
                )

                val result = devicePolicyDataApi.saveAtlassianPoliciesData(AtlassianPolicyConfig(policyEntries))
                // Invoked on the IO dispatcher while the mutex is still held.
                callback(result)
            }
        }
    }

    internal fun fetchAtlassianPolicies(
        useCaseContext: DevicePolicyCoreUseCaseContext? = null,
        callback: ((DevicePolicyUpdateResult) -> Unit)? = null
    ) {
        // When MAM is off, nothing is fetched and the callback runs synchronously on the calling
        // thread with MAMDisabled.
        if (devicePolicyDataApi.isMAMEnabled) {
            CoroutineScope(dispatcherProvider.IO).launch {
                atlassianPolicyDataSource.fetchAtlassianPolicies(
                    useCaseContext
                ).collect {
                    // Each emitted map is merged and saved under the lock, one emission at a time.
                    mutex.withLock {
                        val (fetchCompleted, updatedMap) = getUpdatedPolicyMapWithStatus(it)

                        Sawyer.safe.d(
                            TAG,
                            "Policies fetch complete"
                        )

                        // If storage is already marked bad and a production entry failed, this
                        // emission is not saved; return@collect skips only this emission, and
                        // later ones are still handled.
                        if (
                            devicePolicyDataApi.isStorageBad &&
                            !fetchCompleted
                        ) {
                            callback?.invoke(DevicePolicyUpdateResult.Error)
                            return@collect
                        }

                        val result = devicePolicyDataApi.saveAtlassianPoliciesData(
                            AtlassianPolicyConfig(policyEntries = updatedMap)
                        )

                        // A failed save is recorded here, and the when below then also reports
                        // Error to the caller.
                        if (result == DevicePolicyDataStorageResult.Error) {
                            analytics.trackPlatformEvent(GASDevicePolicyCoreEvents.storePoliciesErrorEvent)
                            Sawyer.safe.recordBreadcrumb("Storage error when saving MAM policy", emptyMap())
                        }

                        when {
                            // Success needs both a complete fetch and a successful save; a partial
                            // fetch that saved fine still reports Error.
                            fetchCompleted && result == DevicePolicyDataStorageResult.Success -> callback?.invoke(DevicePolicyUpdateResult.Success)
                            else -> callback?.invoke(DevicePolicyUpdateResult.Error)
                        }
                    }
                }
            }
        } else {
            callback?.invoke(DevicePolicyUpdateResult.MAMDisabled)
        }
    }

    private fun startAppRestrictionsObserver(observer: Observer<AppRestrictionsConfig>) {
        // Registered on the main dispatcher because LiveData's observeForever must be called on
        // the main thread.
        CoroutineScope(dispatcherProvider.main).launch {
            appRestrictionsDataSource.appRestrictionsState.observeForever(observer)
        }
    }

    /**
     * Look for empty entries caused by failed network calls, and when possible revert them to
     * last known functional state. If an empty entry belongs to the production environment
     * the whole state is reported as corrupted.
     *
     * @return [Boolean] false if a production entry was empty, and [Map] with the complete MAM state.
     */
    internal fun getUpdatedPolicyMapWithStatus(
        policyMap: Map<String, AtlassianPolicyEntry>
    ): Pair<Boolean, Map<String, AtlassianPolicyEntry>> {
        // Example: incoming {a: no policy, PROD; b: policy X, DEV} with stored {a: old} gives
        // status false and result {a: old, b: X}; with nothing stored for a, a is left out.
        val result = mutableMapOf<String, AtlassianPolicyEntry>()
        var status = true

        // Read without locking here, so callers that go on to save should already hold the mutex,
        // as fetchAtlassianPolicies does.
        val storeData = devicePolicyDataApi.getSavedMAMPolicyMap()

        policyMap.forEach { (key, entry) ->
            if (null == entry.policy) {
                // Only a failed PROD entry clears the status; failures in other environments are
                // still restored from storage but leave it true.
                if (entry.env == DevicePolicyEnvironment.PROD) status = false
                storeData?.get(key)?.let {
                    result.put(key, it)
                }
            } else {
                result.put(key, entry)
            }
        }

        return Pair(status, result)
    }

    private fun updatePolicyForSingleAccount(
        accountId: String,
        environment: DevicePolicyEnvironment,
        response: AtlassianPolicyResponse
    ): Map<String, AtlassianPolicyEntry> {
        val policyMap = devicePolicyDataApi.getSavedMAMPolicyMap()
        // Each saved entry is stamped with the injected clock's current time.
        val timestamp = clock.getCurrentTimeInMillis()
        val policyEntry = AtlassianPolicyEntry(response, environment, timestamp)

        // Copies the stored map and replaces any earlier entry for accountId; with nothing stored,
        // the result holds only this account.
        return policyMap?.toMutableMap()?.apply {
            put(accountId, policyEntry)
        }
            ?: mutableMapOf(accountId to policyEntry)
    }

    companion object {
        /**
         * Log tag for every Sawyer debug message from this class.
         */
        private const val TAG = "DevicePolicyCoreRepository"
    }
}
