/*
 * Singleton that holds device policy data in three stores, each built lazily from the context
 * given to setContext. Until that context is set, reads return null, empty maps, false, 0 or -1,
 * and writes are dropped. MAM policy saves and storage status changes both tell the registered
 * change listeners with the key "atlassianMAMPolicies". App restriction preference edits are
 * passed on under their own preference key once addPolicyDataChangeListener has registered the
 * preference listener. Each time the MAM flag is set, its new value is pushed to the feature flag
 * listeners.
 */
package com.atlassian.mobilekit.devicepolicydata

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyConfig
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
public object DevicePolicyData : DevicePolicyDataApi {

    /**
     * Stores are built from this context only while it is non-null. A store that has been built is
     * kept even if setContext is called again later.
     */
    private var context: Context? = null

    // values from the app restrictions config
    @Volatile
    private var appRestrictionsStore: SharedPreferences? = null

    // values from the Atlassian MAM policies
    @Volatile
    private var atlassianPolicyDataStore: AtlassianPolicyDataStore? = null

    // internal values such as the scheduled poll time
    @Volatile
    private var miscStore: SharedPreferenceStore? = null

    /**
     * Typed as Long. It holds scheduledPollTime in the misc store.
     */
    private val KEY_DEVICE_POLICY_POLL_TIMESTAMP = Key("KEY_DEVICE_POLICY_POLL_TIMESTAMP", Long::class)

    internal var dispatcherProvider: DispatcherProvider = DispatcherProvider()
        private set

    /**
     * Attached to the policy store when that store is created. It relaunches on the main
     * dispatcher through GlobalScope, so listeners run on the main thread whatever thread reports
     * the status change.
     */
    private val storageStatusListener: StorageStatusListener = object : StorageStatusListener {
        override fun onStorageStatusChanged() {
            GlobalScope.launch(dispatcherProvider.main) {
                notifyDataChange("atlassianMAMPolicies")
            }
        }
    }

    /**
     * Time source for hasStalePolicy, in epoch milliseconds.
     */
    private var clock: Clock = object : Clock {
        override fun getCurrentTimeInMillis() = System.currentTimeMillis()
    }

    /**
     * Copy-on-write lists let add and forEach run from different threads without a
     * ConcurrentModificationException. Nothing removes a listener, and duplicates are kept, so a
     * listener added twice is called twice.
     */
    private val listeners = CopyOnWriteArrayList<DevicePolicyDataChangeListener>()
    private val featureFlagChangeListeners = CopyOnWriteArrayList<DevicePolicyFeatureFlagChangeListener>()
    /**
     * MAM starts out enabled until isMAMEnabled is set.
     */
    private val mamEnabled = AtomicBoolean(true)

    // app restriction supports
    /* SharedPreferences only keeps a weak reference to its listeners,
     * so a constant reference to the listener is kept here. */
    private val sharedPrefsChangeListener: SharedPreferences.OnSharedPreferenceChangeListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        // The key is the changed preference name, for example "enforceLoginAccountKey".
        override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String) {
            notifyDataChange(key)
        }
    }

    override fun getContext(): Context? = context

    override fun setContext(applicationContext: Context) {
        context = applicationContext
    }

    /**
     * Null until saveAppRestrictionsConfigData has stored an account, or while no context is set.
     */
    override val enforceLoginAccount: String?
        get() = getAppRestrictionsDataStore()?.getString("enforceLoginAccountKey", null)

    override val dataExportRestriction: Map<String, Boolean>
        get() = getAtlassianPolicyDataStore()?.dataExportRestriction ?: emptyMap()

    override val clipboardRestriction: Map<String, Int>
        get() = getAtlassianPolicyDataStore()?.clipboardRestriction ?: emptyMap()

    override val localAuthRestriction: Map<String, Boolean>
        get() = getAtlassianPolicyDataStore()?.localAuthRestriction ?: emptyMap()

    override val screenShotRestriction: Map<String, Boolean>
        get() = getAtlassianPolicyDataStore()?.getScreenshotRestriction() ?: emptyMap()

    public override fun hasStalePolicy(): Boolean {
        val oldestPolicy = oldestTimestampOfNonDefaultPolicy

        // stale when older than two days
        return oldestPolicy != 0L && clock.getCurrentTimeInMillis() - oldestPolicy > 172800000L
    }

    override val minOSRestriction: Map<String, Int>
        get() = getAtlassianPolicyDataStore()?.minOSRestriction ?: emptyMap()

    override val deviceEncryptionRestriction: Map<String, Boolean>
        get() = getAtlassianPolicyDataStore()?.deviceEncryptionRestriction ?: emptyMap()

    override val localAuthTimeout: Map<String, Long>
        get() = getAtlassianPolicyDataStore()?.localAuthTimeout ?: emptyMap()

    override fun saveAppRestrictionsConfigData(devicePolicyConfig: DevicePolicyConfig) {
        // apply writes asynchronously. Putting a null loginAccount removes the key.
        getAppRestrictionsDataStore()?.edit()
            ?.putString("enforceLoginAccountKey", devicePolicyConfig.loginAccount)?.apply()
    }

    override fun getOldestPolicyTimestamp(): Long =
        getAtlassianPolicyDataStore()?.getOldestPolicyTimestamp() ?: 0

    // Atlassian MAM support
    override suspend fun saveAtlassianPoliciesData(config: AtlassianPolicyConfig): DevicePolicyDataStorageResult {
        // Returns Error when no context is set, because the store is then null.
        return savePoliciesForEachAccount(config)
    }

    override fun getAtlassianPolicyAccountIds(): Set<String>? {
        return getAtlassianPolicyDataStore()?.getAccountIds()
    }

    override fun getSavedMAMPolicyMap(): Map<String, AtlassianPolicyEntry>? =
        getAtlassianPolicyDataStore()?.getMAMPolicyMap()

    override fun addAtlassianPolicyChangeListener(dataChangeListener: DevicePolicyDataChangeListener) {
        // This uses the same list as addPolicyDataChangeListener but registers no preference
        // listener. Such a listener still receives app restriction keys once any listener has been
        // added through addPolicyDataChangeListener.
        listeners.add(dataChangeListener)
    }

    override fun addPolicyDataChangeListener(dataChangeListener: DevicePolicyDataChangeListener) {
        listeners.add(dataChangeListener)
        // Without a context nothing is registered. A later call retries the registration.
        getAppRestrictionsDataStore()?.registerOnSharedPreferenceChangeListener(sharedPrefsChangeListener)
    }

    override fun addPolicyFeatureFlagChangeListener(featureFlagChangeListener: DevicePolicyFeatureFlagChangeListener) {
        featureFlagChangeListeners.add(featureFlagChangeListener)
    }

    override var isMAMEnabled: Boolean
        get() = mamEnabled.get()
        set(enabled) {
            mamEnabled.set(enabled)
            // Listeners are called synchronously on the setter's thread, even when the value has
            // not changed.
            featureFlagChangeListeners.forEach {
                it.onFeatureFlagChanged(enabled)
            }
        }

    override val isStorageBad: Boolean
        get() = getAtlassianPolicyDataStore()?.isStorageBad ?: false

    override fun hasPolicy(filter: PolicyFilter): Boolean {
        return getAtlassianPolicyDataStore()?.hasPolicy(filter) ?: false
    }

    override var scheduledPollTime: Long
        get() {
            // -1 when no time has been stored or no context is set.
            return getMiscStore()?.get(KEY_DEVICE_POLICY_POLL_TIMESTAMP) ?: -1L
        }
        set(time) {
            getMiscStore()?.put(KEY_DEVICE_POLICY_POLL_TIMESTAMP, time)
        }

    private fun getAppRestrictionsDataStore(): SharedPreferences? {
        // Double-checked locking: the @Volatile field lets other threads see the published store.
        // While the context is null the store stays null, and the next call tries again.
        if (appRestrictionsStore == null) {
            synchronized(this) {
                if (appRestrictionsStore == null) {
                    appRestrictionsStore = context?.getSharedPreferences("com.atlassian.mobilekit.devicepolicy.devicePolicyConfigPrefs", android.content.Context.MODE_PRIVATE)
                }
            }
        }
        return appRestrictionsStore
    }

    private fun getAtlassianPolicyDataStore(): AtlassianPolicyDataStore? {
        if (atlassianPolicyDataStore == null) {
            synchronized(this) {
                if (atlassianPolicyDataStore == null) {
                    // No store is created without a context, and this getter then returns null.
                    context?.let {
                        atlassianPolicyDataStore = AtlassianPolicyDataStore(it)
                        atlassianPolicyDataStore?.apply {
                            setStorageStatusListener(storageStatusListener)
                        }
                    }
                }
            }
        }
        return atlassianPolicyDataStore
    }

    /**
     * This serves to save core data aka data that is saved in Shared Preferences
     */
    private fun getMiscStore(): SharedPreferenceStore? {
        if (miscStore == null) {
            synchronized(this) {
                if (miscStore == null) {
                    context?.let {
                        miscStore = SharedPreferenceStore(it, "com.atlassian.mobilekit.devicepolicy.sharedprefs")
                    }
                }
            }
        }
        return miscStore
    }

    internal suspend fun savePoliciesForEachAccount(config: AtlassianPolicyConfig): DevicePolicyDataStorageResult {

        val result = getAtlassianPolicyDataStore()?.saveMAMPolicyMap(config)

        // Anything other than Result.Success, including null from a missing store, leads to Error
        // without notifying listeners.
        return if (result is Result.Success) {
            notifyDataChange("atlassianMAMPolicies")
            DevicePolicyDataStorageResult.Success
        } else {
            Sawyer.safe.d("DevicePolicyData", "policies save failed, unable to notify")
            DevicePolicyDataStorageResult.Error
        }
    }

    /**
     * Runs on the caller's thread: the saving coroutine's thread for saves, and the main thread
     * for storage status changes.
     */
    internal fun notifyDataChange(key: String) {
        listeners.forEach {
            it.onDataChanged(key)
        }
    }

    /**
     * 0 when there is no store. A result of 0 keeps hasStalePolicy false.
     */
    private val oldestTimestampOfNonDefaultPolicy: Long
        get() = getAtlassianPolicyDataStore()?.getOldestTimestampOfNonDefaultPolicy() ?: 0L
}
