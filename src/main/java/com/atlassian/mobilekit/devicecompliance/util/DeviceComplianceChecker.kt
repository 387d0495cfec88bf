/*
 * Checks the device against the current policy when the policy changes or the app comes to the
 * foreground, and shows or refreshes a compliance screen when the device fails. checkForCompliance
 * tests the rules in a fixed priority order and stores the first failure in deviceComplianceInfo.
 * It then posts a delayed runnable on the handler, which reads that shared field. Every new check
 * first cancels any pending runnable, so only the latest result is acted on. When the device
 * passes, an open compliance screen is finished. The activity callbacks also apply the screenshot
 * restriction by marking windows secure and tracking dialog fragments.
 */
package com.atlassian.mobilekit.devicecompliance.util

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.screenshot.FlagSecureHelper
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceInfo
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyChangeListener
import javax.inject.Inject

@Suppress("DEPRECATION")
class DeviceComplianceChecker(
    private val context: Context,
    private val trackerApi: DeviceComplianceActivityTrackerApi,
    private val handler: Handler = Handler(Looper.getMainLooper())
) : DevicePolicyChangeListener, DeviceComplianceActivityTrackerListener {

    /**
     * Registered on the fragment manager of each FragmentActivity while the screenshot restriction
     * is enforced, and removed again when the activity is destroyed or the restriction is off.
     */
    @Inject
    lateinit var dialogFragmentTracker: DeviceComplianceDialogFragmentTracker

    @Inject
    lateinit var localAuthSystem: DeviceComplianceLocalAuthSystem

    @Inject
    lateinit var devicePolicyApi: DevicePolicyApi

    @Inject
    lateinit var complianceAnalytics: DeviceComplianceAnalytics

    /**
     * Result of the most recent check. The delayed runnable reads it when it runs, so it must be
     * assigned before the runnable is posted.
     */
    private var deviceComplianceInfo = DeviceComplianceInfo()

    /**
     * A single instance is kept so that removeCallbacks in clearTasks can cancel exactly this
     * pending task.
     */
    private val runCompliantTask = Runnable {
        handleComplianceCheck()
    }

    init {
        // Injection must happen first because devicePolicyApi is lateinit and is used on the next
        // line; reading it earlier would throw UninitializedPropertyAccessException.
        DeviceComplianceContainer.component.inject(this)
        devicePolicyApi.registerDevicePolicyChangeListener(this)
        trackerApi.registerListener(this)
    }

    override fun onAppBackground() {
    }

    override fun onDevicePolicyChanged() {
        checkForCompliance()
    }

    override fun onAppForeground() {
        checkForCompliance()
    }

    /**
     * When the policy no longer enforces the restriction, the dialog tracker is removed from this
     * activity's fragment manager.
     */
    override fun notifyActivityCreated(activity: Activity) {
        if (devicePolicyApi.enforceScreenshotRestriction) {
            FlagSecureHelper.markSecure(activity)
            registerFragmentCallbacks(activity)
        } else {
            unregisterFragmentCallbacks(activity)
        }
    }

    override fun notifyActivityDestroyed(activity: Activity) {
        unregisterFragmentCallbacks(activity)
    }

    override fun notifyActivityInForeground() {
        if (devicePolicyApi.enforceScreenshotRestriction) {
            FlagSecureHelper.markSecure(trackerApi.getForegroundActivity())
        }
        // A null foreground activity, or the compliance screen itself coming to the front, does
        // not trigger a new check.
        if (trackerApi.getForegroundActivity() != null && trackerApi.getForegroundActivity() !is DeviceComplianceTrackerActivity) {
            checkForCompliance()
        }
    }

    private fun checkForCompliance() {
        clearTasks()
        // Starts as compliant and only a failing branch clears it. The else-if chain reports just
        // the first failure; for example, bad storage together with a stale policy yields only
        // isStorageGood = false.
        var isCompliant = true
        if (devicePolicyApi.isStorageBad) {
            deviceComplianceInfo = DeviceComplianceInfo(isStorageGood = false)
            isCompliant = false
        } else if (devicePolicyApi.hasStalePolicy) {
            deviceComplianceInfo = DeviceComplianceInfo(hasStalePolicy = true)
            isCompliant = false
        } else if (isMinOSVersionUnSupported()) {
            deviceComplianceInfo = DeviceComplianceInfo(
                minOSComplianceVersion = devicePolicyApi.minOSRestriction
            )
            isCompliant = false
        } else if (devicePolicyApi.enforceLocalAuth && !localAuthSystem.isSetup) {
            deviceComplianceInfo = DeviceComplianceInfo(isLocalAuthCompliant = false)
            isCompliant = false
        } else if (devicePolicyApi.enforceDeviceEncryptionRestriction) {
            val complianceStatus = getDeviceEncryptionStatus()
            deviceComplianceInfo = complianceStatus.first
            isCompliant = complianceStatus.second
        }
        if (!isCompliant) {
            // After 500 ms the task uses whichever activity is in the foreground at that moment,
            // not the one in front now.
            handler.postDelayed(runCompliantTask, 500)
        } else {
            // device is compliant again: close the compliance screen if it is showing
            trackerApi.getComplianceActivityResumedRef()?.get()?.let {
                // The verified event is sent only when a live compliance screen is actually
                // closed.
                if (!it.isFinishing && !it.isDestroyed) {
                    complianceAnalytics.trackPlatformEvent(
                        GASDeviceComplianceEvents.deviceComplianceTrackerVerifiedEvent
                    )
                    it.finish()
                }
            }
        }
    }

    private fun clearTasks() {
        handler.removeCallbacks(runCompliantTask)
    }

    private fun handleComplianceCheck() {
        // If no activity is in the foreground when the task runs, nothing is shown; a later
        // foreground event runs the check again.
        trackerApi.getForegroundActivity()?.let {
            if (it is DeviceComplianceTrackerActivity) {
                // if already on compliance activity, don't start again, just update
                it.updateComplianceInfo(deviceComplianceInfo)
            } else {
                startDeviceComplianceActivity(it, deviceComplianceInfo)
            }
        }
    }

    private fun isMinOSVersionUnSupported(): Boolean {
        // A null restriction means there is no minimum. A minimum of 26 on a device running SDK 24
        // counts as unsupported.
        devicePolicyApi.minOSRestriction?.let {
            return Build.VERSION.SDK_INT < it
        }
        return false
    }

    // Returns the compliance info for the storage encryption state and whether it is compliant
    private fun getDeviceEncryptionStatus(): Pair<DeviceComplianceInfo, Boolean> {
        // Only the else branch sets this to true, so the three named failure statuses are
        // non-compliant.
        var isEncryptionCompliant = false
        val deviceComplianceInfo =
            when (
                (
                    context.getSystemService(
                        Context.DEVICE_POLICY_SERVICE
                    ) as DevicePolicyManager
                    ).storageEncryptionStatus
            ) {
                // Each failure status gets its own flag, so the compliance screen can show
                // matching guidance.
                DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED -> {
                    DeviceComplianceInfo(deviceEncryptionUnsupported = true)
                }
                DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE -> {
                    DeviceComplianceInfo(deviceEncryptionActive = false)
                }
                DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY -> {
                    // encrypted with the default key, no passcode set
                    DeviceComplianceInfo(deviceEncryptionEnableSecureStartup = true)
                }
                else -> {
                    // Any other status, such as ENCRYPTION_STATUS_ACTIVE, is accepted.
                    isEncryptionCompliant = true
                    DeviceComplianceInfo()
                }
            }
        return Pair(deviceComplianceInfo, isEncryptionCompliant)
    }

    private fun startDeviceComplianceActivity(
        activity: Activity,
        complianceInfo: DeviceComplianceInfo
    ) {
        val intent = DeviceComplianceTrackerActivity.createNewIntent(activity, complianceInfo)
        // bring an existing instance to the front instead of creating a new one
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        activity.startActivity(intent)
        // fade between the current activity and the compliance screen
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun registerFragmentCallbacks(activity: Activity) {
        // Only a FragmentActivity has a support fragment manager; other activities get the secure
        // flag only. Passing true also reports callbacks for fragments nested in child fragment
        // managers.
        if (activity is FragmentActivity) {
            activity
                .supportFragmentManager
                .registerFragmentLifecycleCallbacks(dialogFragmentTracker, true)
        }
    }

    private fun unregisterFragmentCallbacks(activity: Activity) {
        if (activity is FragmentActivity) {
            activity
                .supportFragmentManager
                .unregisterFragmentLifecycleCallbacks(dialogFragmentTracker)
        }
    }
}
