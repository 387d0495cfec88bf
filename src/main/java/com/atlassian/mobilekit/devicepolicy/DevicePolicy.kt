package com.atlassian.mobilekit.devicepolicy

import android.annotation.SuppressLint
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyData
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataChangeListener
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyFeatureFlagChangeListener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Single process-wide instance; first access runs the init block below.
 */
@SuppressLint("StaticFieldLeak")
object DevicePolicy : DevicePolicyApi, DevicePolicyDataChangeListener, DevicePolicyFeatureFlagChangeListener {
    private val listeners = CopyOnWriteArrayList<DevicePolicyChangeListener>()
    private var job: Job? = null
    internal var dispatcherProvider = DispatcherProvider()

    private val devicePolicyDataApi: DevicePolicyDataApi

    override val enforceLoginAccount
        get() = loginAccount

    override val enforceDataExportRestriction
        get() = dataExportData

    override val enforceDeviceEncryptionRestriction
        get() = deviceEncryptionData

    override val enforceClipboardRestriction
        get() = clipboardData

    override val enforceLocalAuth
        get() = localAuthData

    override val enforceScreenshotRestriction
        get() = screenshotRestrictionsData

    override val minOSRestriction
        get() = minOSRestrictionsData

    override val hasStalePolicy
        get() = policyStaleData

    override val localAuthTimeout
        get() = localAuthTimeoutData

    /**
     * Add some delay to set data in device core to avoid multiple listener
     */
    private const val DATA_CHANGE_DELAY = 1000L
    private const val TAG = "DevicePolicy"

    /**
     * Registering here means DevicePolicy hears data and feature-flag changes from the moment it
     * is first touched.
     */
    init {
        devicePolicyDataApi = DevicePolicyData
        /**
         * The Device Policy Core Module has to be initialized with a context
         * before Device Policy is accessed
         * */
        if (devicePolicyDataApi.getContext() == null) {
            // A missing context is only logged, not thrown, so startup continues and later reads
            // go to an uninitialised data module.
            Sawyer.safe.e(TAG, IllegalStateException("Initialize Device Policy Core Module"), "Initialization failed")
        }
        devicePolicyDataApi.addPolicyDataChangeListener(this)
        devicePolicyDataApi.addPolicyFeatureFlagChangeListener(this)
    }

    override fun registerDevicePolicyChangeListener(listener: DevicePolicyChangeListener) {
        // CopyOnWriteArrayList lets a listener unregister itself while being notified. Adding the
        // same listener twice notifies it twice; remove drops one copy.
        listeners.add(listener)
    }

    override fun unregisterDevicePolicyChangeListener(listener: DevicePolicyChangeListener) {
        listeners.remove(listener)
    }

    /**
     * Set/Enable MAM when apps have been declared as works managed apps
     * @param isEnabled : pass true when app has been defined as work managed app on device policy
     */
    fun setMAMEnabled(isEnabled: Boolean) {
        devicePolicyDataApi.isMAMEnabled = isEnabled
    }

    /**
     * Check if MAM is active on the device
     * @return true or false based on if MAM is active on device or not
     */
    override val isMAMEnabled: Boolean
        get() = devicePolicyDataApi.isMAMEnabled

    override val isStorageBad: Boolean
        get() = if (isMAMEnabled) devicePolicyDataApi.isStorageBad else false

    private val loginAccount: String?
        get() = devicePolicyDataApi.enforceLoginAccount

    private val dataExportData: Boolean
        get() = mergeBoolPropertiesValues(devicePolicyDataApi.dataExportRestriction)

    private val deviceEncryptionData: Boolean
        get() = mergeBoolPropertiesValues(devicePolicyDataApi.deviceEncryptionRestriction)

    private val clipboardData: Boolean
        get() = getClipboardRestrictionValue(devicePolicyDataApi.clipboardRestriction)

    private val localAuthData: Boolean
        get() = mergeBoolPropertiesValues(devicePolicyDataApi.localAuthRestriction)

    private val screenshotRestrictionsData: Boolean
        get() = mergeBoolPropertiesValues(devicePolicyDataApi.screenShotRestriction)

    private val policyStaleData: Boolean
        get() = if (isMAMEnabled) devicePolicyDataApi.hasStalePolicy() else false

    private val localAuthTimeoutData: Long
        get() = getLocalAuthTimeoutValue(devicePolicyDataApi.localAuthTimeout)

    private val minOSRestrictionsData: Int?
        get() = getMinOSValue(devicePolicyDataApi.minOSRestriction)

    internal fun notifyDevicePolicyChange() {
        listeners.forEach {
            it.onDevicePolicyChanged()
        }
    }

    /**
     * These properties all should be combined with || ( or ) either one of them is true is enabled
     */
    private fun mergeBoolPropertiesValues(allPolicyDataValuesForAccounts: Map<String, Boolean>): Boolean =
        if (!isMAMEnabled) false else allPolicyDataValuesForAccounts.values.fold(false) { acc, next ->
            acc or next
        }

    private fun getLocalAuthTimeoutValue(allPolicyDataValuesForAccounts: Map<String, Long>): Long {
        // Uses the smallest non-negative timeout across accounts; negative values are ignored. For
        // {a=300, b=-1, c=60} it returns 60. With no usable value it returns 0.
        return if (!isMAMEnabled) 0 else run {
            var min = Long.MAX_VALUE
            for (value in allPolicyDataValuesForAccounts.values) {
                if (0L <= value && min > value) min = value
            }
            if (min < Long.MAX_VALUE) min else 0L
        }
    }

    /**
     * Takes the highest non-null value across accounts and is true only when that value is exactly
     * 2. For {a=1, b=2} it is true; for {a=3, b=2} it is false. With all-null or empty input, max
     * stays Int.MIN_VALUE and the result is false.
     */
    private fun getClipboardRestrictionValue(allPolicyDataValuesForAccounts: Map<String, Int?>): Boolean {
        return if (!isMAMEnabled) false else {
            val max =
                allPolicyDataValuesForAccounts.entries.fold(Int.MIN_VALUE) { acc, entry ->
                    entry.value?.let {
                        acc.coerceAtLeast(it)
                    } ?: acc
                }
            (max >= 0 && max == 2)
        }
    }

    /**
     * Uses the highest non-null version across accounts. For {a=26, b=null, c=29} it returns 29.
     * Negative, all-null or empty input gives null.
     */
    private fun getMinOSValue(allPolicyDataValuesForAccounts: Map<String, Int?>): Int? {
        return if (!isMAMEnabled) null else allPolicyDataValuesForAccounts.entries.fold(Int.MIN_VALUE) { acc, entry ->
            entry.value?.let {
                acc.coerceAtLeast(it)
            } ?: acc
        }.let {
            if (it >= 0) it else null
        }
    }

    private fun getScope(job: Job) = object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = dispatcherProvider.main + job
    }

    /**
     * Each time data is been set there might be a case when multiple data changes are set our just a single one consider
     * a use case where we might have to update multiple things because of policy stale and once fetched data is set and
     * listener is called there might be a change in policy stale so to avoid this we update data after the last data change
     */
    override fun onDataChanged(key: String) {
        // This is a debounce. Each change cancels the pending notification and restarts the delay,
        // so listeners fire once, on the main dispatcher, one second after the last change. Three
        // changes 200 ms apart produce a single call about one second after the third.
        job?.cancel()
        job = Job()
        job?.let { getScope(it).launch {
            delay(DATA_CHANGE_DELAY)
            notifyDevicePolicyChange()
        } }
    }

    /**
     * Flag changes notify at once. They skip the delay and leave any pending data-change
     * notification running, so listeners may be called twice.
     */
    override fun onFeatureFlagChanged(isEnabled: Boolean) {
        Sawyer.safe.d(TAG, "MAM feature flag changed updating policies")
        notifyDevicePolicyChange()
    }
}
