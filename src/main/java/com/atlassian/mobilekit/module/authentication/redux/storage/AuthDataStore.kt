/*
 * Persists the authentication state under one fixed key, choosing at construction between a plain
 * file store and a secure store layered over that file store. Save and retrieve go through
 * whichever store is current. If the secure store throws a stability or key-mismatch error, the
 * store is reset and the write retried. If every retry fails, the object switches to a suffixed
 * file store and records that choice in internal settings so later instances start there.
 * Analytics events are tracked for the failures, the fallback and the migration.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import android.content.Context
import android.os.Build
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthStateImpl
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.datakit.BaseStore
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.atlassian.mobilekit.module.datakit.FileStore
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.SecureStore
import com.atlassian.mobilekit.module.datakit.SecureStoreKeyMismatchException
import com.atlassian.mobilekit.module.datakit.SecureStoreStabilityException
import com.atlassian.mobilekit.module.datakit.securestore.SecureStoreImpl
import com.atlassian.mobilekit.module.datakit.transformation.CompositeMapper

class AuthDataStore(
    context: Context,
    val authInternalSettings: AuthInternalSettings,
    private val authAnalytics: AuthAnalytics
) : DataStore {

    /**
     * Single key under which the whole auth state is written and read.
     */
    internal val dataStoreKey: Key<AuthStateImpl> =
        Key(authStateStoreIdentifier, AuthStateImpl::class.java)

    private val authJsonMapper = AuthStateJsonMapper()
    private var compositeMapper = CompositeMapper()
    /**
     * Builds file stores that share the composite mapper, so file-backed reads and writes go
     * through the JSON mapping registered in init.
     */
    internal var fileStoreBuilder: FileStoreBuilder =
        FileStoreBuilder(context.applicationContext, compositeMapper)
    internal var fileStore: FileStore
    internal var dataStore: BaseStore

    init {
        // The mapper must be registered before fileStore is built below, so that AuthStateImpl
        // values serialize through AuthStateJsonMapper.
        compositeMapper.registerCustomMapper(
            AuthStateImpl::class.java,
            { data -> authJsonMapper.toBytes(data, AuthStateImpl::class.java) },
            { data -> authJsonMapper.fromBytes(data, AuthStateImpl::class.java) }
        )

        // A previous fallback, marked by the suffix flag, forces the suffixed file store and also
        // implies using a file store at all.
        val forceFileStore = authInternalSettings.shouldUseFileStoreWithSuffix()
        val shouldUseFileStore = forceFileStore || authInternalSettings.shouldUseFileStore()
        fileStore = fileStoreBuilder.build(forceFileStore)
        val analyticsContextForDataKit = authAnalytics.getAtlassianContextTracking(
            GASAuthEvents.AuthScreen.MOBILE_AUTH_DATA_KIT
        )
        // Order of choice: the file store when settings ask for it, then the secure store on API
        // levels above M, so M itself still uses the file store; otherwise the file store.
        dataStore = when {
            shouldUseFileStore -> fileStore
            // The secure store writes through fileStore and uses the JSON mapper directly; all
            // three analytics contexts return the same DataKit tracking context.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.M -> SecureStoreImpl(
                ioEngine = fileStore,
                context = context,
                compositeMapper = authJsonMapper,
                provider = object : AnalyticsContextProvider {
                    override fun operationalContext(): AtlassianContextTracking {
                        return analyticsContextForDataKit
                    }

                    override fun uiContext(): AtlassianContextTracking {
                        return analyticsContextForDataKit
                    }

                    override fun trackContext(): AtlassianContextTracking {
                        return analyticsContextForDataKit
                    }
                }
            )
            else -> fileStore
        }
    }

    /**
     * Exceptions other than the two secure-store ones propagate to the caller, and the cast
     * requires an AuthStateImpl to be passed.
     */
    override fun save(t: AuthState) {
        try {
            dataStore.put(dataStoreKey, t as AuthStateImpl)
        } catch (ex: SecureStoreStabilityException) {
            handleSecureStoreStability(t, ex)
        } catch (ex: SecureStoreKeyMismatchException) {
            handleSecureStoreStability(t, ex)
        }
    }

    /**
     * On a secure-store failure, recovery writes an empty state and null is returned, so the
     * caller sees no stored state.
     */
    override fun retrieve(): AuthState? {
        return try {
            dataStore.get(dataStoreKey)
        } catch (ex: SecureStoreStabilityException) {
            handleSecureStoreStability(getEmptyState(), ex)
            null
        } catch (ex: SecureStoreKeyMismatchException) {
            handleSecureStoreStability(getEmptyState(), ex)
            null
        }
    }

    /**
     * Reads whatever the file store holds under the key and saves it through the current
     * dataStore; the migration event is tracked even when nothing was found.
     */
    override fun migrateDataToSecureStore() {
        val authState = fileStore.get(dataStoreKey)
        if (authState != null) {
            save(authState)
        }
        authAnalytics.trackEvent(GASAuthEvents.dataKitMigrateToSecureStore)
    }

    /**
     * Shared recovery path for save and retrieve: t is the state left stored once recovery ends,
     * either in the reset secure store or in the new file store.
     */
    private fun handleSecureStoreStability(t: AuthState, datakitException: DatakitException) {
        // Track exceptions when retrieve or save fails
        authAnalytics.trackEvent(datakitException)

        // Retry saving the authState for configured number of times,
        // resetting the secure store data before each attempt
        if (!handleRetryForSecureStoreStability(t)) {
            // Switch to file store in case the number of retries are failing
            switchToFileStore(t)
            // Flag shared prefs to use file store with suffix in future
            authInternalSettings.setUseFileStoreWithSuffix(true)
            //Track Analytics_Fallback_To_FileStore event
            authAnalytics.trackEvent(GASAuthEvents.dataKitFallBackToFileStore)
        }
    }

    /**
     * Runs the attempt MAX_THRESHOLD_FOR_RETRY + 1 times because 0..1 is inclusive, which gives
     * two attempts with the constant at 1. It returns true on the first put that succeeds.
     */
    private fun handleRetryForSecureStoreStability(t: AuthState): Boolean {
        // Checked once before the loop; when dataStore is a file store, the retries happen without
        // any reset.
        val shouldResetStore = dataStore is SecureStore
        (0..MAX_THRESHOLD_FOR_RETRY).forEach { _ ->
            try {
                if (shouldResetStore) {
                    (dataStore as SecureStore).resetStore()
                }
                dataStore.put(dataStoreKey, t as AuthStateImpl)
                return true
            } catch (ex: DatakitException) {
                Sawyer.safe.e(TAG, ex, "Exception while handleRetryForSecureStoreStability ")
            }
        }
        return false
    }

    private fun switchToFileStore(t: AuthState) {
        // Replaces both fields, so later save and retrieve calls go to the suffixed file store.
        // The put below is not guarded, so its exceptions reach whoever called save or retrieve.
        fileStore = fileStoreBuilder.build(/*useSuffix*/true)
        dataStore = fileStore
        fileStore.put(dataStoreKey, t as AuthStateImpl)
    }

    /**
     * The version lives on the JSON mapper, which both the composite mapping and the secure store
     * use.
     */
    override fun getVersion(): Int {
        return authJsonMapper.version
    }

    override fun setVersion(version: Int) {
        authJsonMapper.version = version
    }

    private fun getEmptyState(): AuthState {
        return AuthStateImpl(hashMapOf())
    }

    companion object {
        const val TAG = "AuthDataStore"
        /**
         * Upper bound of the inclusive retry range, so the number of attempts is this value plus
         * one.
         */
        const val MAX_THRESHOLD_FOR_RETRY = 1
        const val NAME = "auth_state"
        const val NAMESPACE = "com.atlassian.mobilekit.module.authentication"
        const val SUFFIX_FORCED_FILE_STORE = "_forced_file_store"
        /**
         * Built from NAME; changing either one changes the key, and state stored under the old
         * identifier would no longer be read.
         */
        const val authStateStoreIdentifier = "${NAME}Store_identifier"
    }
}
