package com.atlassian.mobilekit.module.featureflags

import android.content.Context
import android.content.pm.PackageManager

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.featureflags.analytics.FeatureFlagAnalytics
import com.atlassian.mobilekit.module.featureflags.extensions.computeSHA256Hash
import com.atlassian.mobilekit.module.featureflags.extensions.toFetcherVisibility
import com.atlassian.mobilekit.module.featureflags.network.FeatureFlagFetcherImpl
import com.atlassian.mobilekit.module.featureflags.store.FeatureFlagStore
import com.atlassian.mobilekit.module.featureflags.store.StoreFactory
import com.atlassian.mobilekit.module.featureflags.store.StorePurgerImpl
import com.atlassian.mobilekit.module.featureflags.tracker.ApplicationStateTracker
import com.atlassian.mobilekit.module.featureflags.tracker.ApplicationStateTrackerImpl
import com.atlassian.mobilekit.restkit.AppInfoHeadersProvider
import com.atlassian.mobilekit.restkit.AppInfoHeadersProviderFactory

import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Flag client that layers interceptor overrides over a per-key first-read cache over the
 * persistent store. The constructor throws if package info can't be read or the user can't be
 * hashed.
 */
internal class FeatureFlagClientImpl @Throws(
    PackageManager.NameNotFoundException::class,
    UnsupportedEncodingException::class,
    NoSuchAlgorithmException::class,
) constructor(
    context: Context,
    user: FeatureFlagUser,
    fetcherApiKey: String,
    fetcherEnvironment: FetcherEnvironment,
    override val identifier: String,
    provider: AnalyticsContextProvider?,
) : FeatureFlagClient, CoroutineScope {
    private val ioDispatcher by lazy { Dependencies.dispatcherProvider.IO }
    /**
     * SupervisorJob keeps one failed launched task from cancelling the scope, so later launches
     * still run.
     */
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = ioDispatcher + job

    /**
     * Holds the first value read for each identifier for the client's lifetime. Fetches never
     * update it, so getInitialFlag stays stable within a session.
     */
    private val initialCache = ConcurrentHashMap<String, FeatureFlag<*>>()
    private val appInfo: AppInfoHeadersProvider
    private val fetcher: FeatureFlagFetcher
    private val store: FeatureFlagStore
    private val interceptor: FeatureFlagStore
    private val analytics: FeatureFlagAnalytics?
    private val applicationStateTracker: ApplicationStateTracker

    init {
        val applicationContext = context.applicationContext
        appInfo = AppInfoHeadersProviderFactory.createFromPackageInfo(context)
        fetcher = FeatureFlagFetcherImpl(fetcherApiKey, user, fetcherEnvironment, appInfo)

        store = StoreFactory.createFeatureFlagStore(applicationContext, identifier)
        interceptor = StoreFactory.createInterceptorStore(applicationContext, identifier)
        analytics = provider?.let { FeatureFlagAnalytics(it) }

        applicationStateTracker = ApplicationStateTrackerImpl()

        // Reset stored version data when the user has changed
        val userHash = user.computeSHA256Hash()
        // Only version data is cleared on a user change. Stored flags stay until a fetch replaces
        // or deletes them. The next fetch sends no old-user version.
        if (store.getFeatureFlagUserHash() != userHash) {
            Sawyer.safe.i(TAG, "Stored user hash doesn't match with new one. Version data is reset.")
            store.removeVersionData()
            // Saved after the reset, so later clients for the same user skip it.
            store.putFeatureFlagUserHash(userHash)
        }

        scheduleRemoveExpiredStore(applicationContext)
    }

    /**
     * Returns the flag for the `key`.
     * Returned flag is from the in-memory cache so the result is the same if this method is subsequently called
     * with the same key.
     * In case that error occurs during retrieving of the feature flag, the `default` value is returned instead.
     */
    fun <T : Any> getInitialFlag(key: FeatureFlagKey<T>, default: T, sendExposureEvent: Boolean): FeatureFlag<T> {
        // Check if interceptor overrides this flag key
        getInterceptedFlag(key, sendExposureEvent)?.let {
            // Checked before the cache, so an override wins even after a value was cached.
            return it
        }

        // Check for flag value in the cache
        val identifier = key.identifier
        var isInitialLookup = false
        // Lock-free fast path. Most calls hit an existing entry.
        var flag = initialCache[identifier]
        @Suppress("Detekt.NestedBlockDepth")
        if (flag == null) {
            synchronized(initialCache) {
                // Re-read under the lock so only one thread computes the flag and sends its first
                // exposure event.
                flag = initialCache[identifier]

                if (flag == null) {
                    flag = getCurrentFlag(key, default, sendExposureEvent)
                    initialCache[identifier] = flag!!
                    isInitialLookup = true
                }
            }
        }

        // Check that current and default value have same class type
        @Suppress("UNCHECKED_CAST")
        var value = flag as FeatureFlag<T>
        // Wrong-type results are returned but not cached, so the stored entry stays for callers
        // using the right type.
        if (value.value!!::class != default!!::class) {
            Sawyer.safe.d(
                TAG,
                "Wrong type for feature flag with key '%s' is used, default value '%s' returned.",
                key,
                default,
            )
            value = FeatureFlag(default, EvaluationReason.Error(ErrorKind.WRONG_TYPE))
        }
        Sawyer.safe.d(
            TAG,
            "Feature flag with key '%s' found, value '%s' returned.",
            key.identifier,
            value.value,
        )

        // Send exposure event except when it is first lookup (it was already sent in `getCurrentFlag` method)
        if (sendExposureEvent && !isInitialLookup) {
            // The first lookup already sent its event inside getCurrentFlag, so sending here would
            // duplicate it.
            analytics?.sendExposureEvent(key.identifier, value.value, value.evaluationReason)
        }

        return value
    }

    private fun scheduleRemoveExpiredStore(context: Context) {
        // Remove expired feature flag stores at most once a day
        val sharedStore = Dependencies.getSharedFeatureFlagStore(context)
        val prevRemoveTimestamp = sharedStore.removeExpiredStoreTime
        val nowTimestamp = System.currentTimeMillis()
        // 86_400_000 ms is 24 hours. A purge stamped at 1_000 runs again only once now exceeds
        // 86_401_000.
        if (nowTimestamp - prevRemoveTimestamp > 86_400_000L) {
            launch {
                delay(500)
                val storePurger = StorePurgerImpl(context)
                storePurger.removeExpiredStore()
                // Records the scheduling time, not the finish time. It is only written if the
                // purge returns normally, so a failed purge is retried on the next client
                // creation.
                sharedStore.removeExpiredStoreTime = nowTimestamp
            }
        }
    }

    override fun <T : Any> getInitialFlagValue(key: FeatureFlagKey<T>, default: T, sendExposureEvent: Boolean): T {
        return getInitialFlag(key, default, sendExposureEvent).value
    }

    /**
     * Returns the current flag for the `key`.
     * Returned flag is from the storage so the result might be different for different calls.
     * In case that error occurs during retrieving of the feature flag, the `default` value is returned instead.
     */
    fun <T : Any> getCurrentFlag(key: FeatureFlagKey<T>, default: T, sendExposureEvent: Boolean): FeatureFlag<T> {
        // Check if interceptor overrides this flag key
        getInterceptedFlag(key, sendExposureEvent)?.let {
            return it
        }

        // Check for flag value in the feature flag store
        val flag = try {
            val flag = store.getFeatureFlag(key.identifier, key.type)
            if (flag == null) {
                Sawyer.safe.d(
                    TAG,
                    "Feature flag with key '%s' not found, default value '%s' returned.",
                    key,
                    default,
                )
                // A missing flag gets the default, tagged FLAG_NOT_FOUND.
                FeatureFlag(default, EvaluationReason.Error(ErrorKind.FLAG_NOT_FOUND))
            } else if (flag.value!!::class != default!!::class) {
                // Check that current and default value have same class
                Sawyer.safe.d(
                    TAG,
                    "Wrong type for feature flag with key '%s' is used, default value '%s' returned.",
                    key,
                    default,
                )
                FeatureFlag(default, EvaluationReason.Error(ErrorKind.WRONG_TYPE))
            } else {
                Sawyer.safe.d(
                    TAG,
                    "Feature flag with key '%s' found, value '%s' returned.",
                    key,
                    flag.value,
                )
                flag
            }
        } catch (e: Exception) {
            Sawyer.unsafe.e(
                TAG,
                e,
                "Exception occurred when retrieving feature flag with key '%s', default value '%s' returned.",
                key,
                default,
            )
            FeatureFlag(default, EvaluationReason.Error(ErrorKind.EXCEPTION))
        }

        // Sent for defaults too, with the error reason attached.
        if (sendExposureEvent) {
            analytics?.sendExposureEvent(key.identifier, flag.value, flag.evaluationReason)
        }

        return flag
    }

    override fun <T : Any> getCurrentFlagValue(key: FeatureFlagKey<T>, default: T, sendExposureEvent: Boolean): T {
        return getCurrentFlag(key, default, sendExposureEvent).value
    }

    /**
     * Returns the latest flag for the `key`.
     * Calling of this method runs a background fetch of flags and returns the latest value of the required flag.
     * In case that error occurs during retrieving of the feature flag, the `default` value is returned instead.
     */
    suspend fun <T : Any> getLatestFlag(
        key: FeatureFlagKey<T>,
        default: T,
        sendExposureEvent: Boolean,
    ): FeatureFlag<T> = withContext(ioDispatcher) {
        // Check if interceptor overrides this flag key
        getInterceptedFlag(key, sendExposureEvent)?.let {
            // An overridden key skips the network fetch entirely.
            return@withContext it
        }

        // Manual fetch
        // ATM errors that occur during fetching are ignored and cached or default value is used instead.
        fetchFlags(FetcherMetadata.Cause.MANUAL)
        // The fetch result is ignored. On failure, the value already in the store, or the default,
        // is returned.
        getCurrentFlag(key, default, sendExposureEvent)
    }

    override suspend fun <T : Any> getLatestFlagValue(key: FeatureFlagKey<T>, default: T, sendExposureEvent: Boolean): T {
        return getLatestFlag(key, default, sendExposureEvent).value
    }

    /**
     * Performs background fetch of flags
     */
    override suspend fun performBackgroundFetch(): com.atlassian.mobilekit.model.Result<Unit> = withContext(ioDispatcher) {
        fetchFlags(FetcherMetadata.Cause.POLLING)
    }

    private fun fetchFlags(cause: FetcherMetadata.Cause): com.atlassian.mobilekit.model.Result<Unit> {
        Sawyer.safe.d(TAG, "Feature flag background fetch, cause: %s", cause)
        val fetcherMetadata = FetcherMetadata(
            clientName = appInfo.appName ?: "UNKNOWN",
            clientVersion = appInfo.appVersion ?: "UNKNOWN",
            featureFlagsVersion = store.getVersionData(),
            visibility = applicationStateTracker.applicationState.toFetcherVisibility(),
            cause = cause,
        )

        when (val fetchResult = fetcher.fetch(fetcherMetadata)) {
            is com.atlassian.mobilekit.model.Result.Success -> {
                val fetcherResponse = fetchResult.value
                // Version, deletions and puts are applied under one store lock. Deletions run
                // before puts, so a key that is both deleted and returned ends up stored.
                store.withLock {
                    // Update version and feature flags if it changed
                    fetcherResponse.version?.let { store.putVersionData(it) }

                    fetcherResponse.deletedFlags.forEach { store.removeFeatureFlag(it) }

                    fetcherResponse.featureFlags.forEach { store.putFeatureFlag(it.key.identifier, it.key.type, it.value) }
                }
            }

            is com.atlassian.mobilekit.model.Result.Error -> {
                // On error the store is left untouched and keeps the previous flags.
                return fetchResult
            }
        }
        return com.atlassian.mobilekit.model.Result.Success(Unit)
    }

    private fun <T : Any> getInterceptedFlag(key: FeatureFlagKey<T>, sendExposureEvent: Boolean): FeatureFlag<T>? {
        // getFeatureFlag is only consulted for keys the interceptor holds. Otherwise null means
        // there is no override.
        val interceptorFlag = if (interceptor.containsFeatureFlag(key.identifier)) {
            interceptor.getFeatureFlag(key.identifier, key.type)
        } else {
            null
        }
        if (interceptorFlag != null && sendExposureEvent) {
            analytics?.sendExposureEvent(key.identifier, interceptorFlag.value, interceptorFlag.evaluationReason)
        }
        return interceptorFlag
    }
}

private const val TAG = "FeatureFlagClient"
