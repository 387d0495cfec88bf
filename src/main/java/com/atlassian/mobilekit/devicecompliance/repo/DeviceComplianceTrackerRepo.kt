/*
 * Tracks, per request id, which step a device-compliance screen should take next, kept as a status
 * in a live-data repository entry. A new request starts in SHOW_COMPLIANCE_ERROR and logs a screen
 * analytics event named after its first failing check. A click on the compliance action picks a
 * status from the first failing check and logs a platform event. For storage or stale-policy
 * failures it also starts a policy refresh on the IO dispatcher, whose result is written back
 * asynchronously. Acknowledging an error or starting an action returns the entry to
 * SHOW_COMPLIANCE_ERROR.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceEncryptionComplianceActionSubjectId
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.analytics.LocalAuthComplianceActionSubjectId
import com.atlassian.mobilekit.devicecompliance.analytics.MinOSComplianceActionSubjectId
import com.atlassian.mobilekit.devicecompliance.analytics.StalePolicyComplianceActionSubjectId
import com.atlassian.mobilekit.devicecompliance.analytics.StorageBadComplianceActionSubjectId
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceInfo
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyUpdateResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Key passed to the base repository constructor to identify this repository.
 */
const val KET_DEVICE_COMPLIANCE_TRACKER_REPO = "KET_DEVICE_COMPLIANCE_TRACKER_REPO"

open class DeviceComplianceTrackerRepo : AbstractLiveDataRepository<DeviceComplianceTrackerRequest, DeviceComplianceTrackerData>(
    KET_DEVICE_COMPLIANCE_TRACKER_REPO
) {
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    internal lateinit var devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi

    @Inject
    internal lateinit var complianceAnalytics: DeviceComplianceAnalytics

    /**
     * Fills the lateinit fields from the container's component, so the component must exist when
     * this repository is constructed.
     */
    init {
        DeviceComplianceContainer.component.inject(this)
    }

    /**
     * Retry does nothing here; the status changes only through the methods below.
     */
    override fun retry(data: DeviceComplianceTrackerData) {
        // do nothing
    }

    /**
     * Builds the first entry for a request id, logging the screen event once and starting the
     * status at SHOW_COMPLIANCE_ERROR.
     */
    override fun buildNewEntry(request: DeviceComplianceTrackerRequest): DeviceComplianceTrackerData {
        trackScreenEvent(request.deviceComplianceInfo)
        return DeviceComplianceTrackerData(request, DeviceComplianceTrackerStatus.SHOW_COMPLIANCE_ERROR)
    }

    open fun updateRequest(
        requestId: String,
        complianceInfo: DeviceComplianceInfo
    ) {
        update(requestId) {
            // An equal info leaves the entry and analytics untouched, so repeated identical
            // updates log nothing; a changed info replaces the request, logs a new screen event
            // and resets the status.
            if (complianceInfo != it.request.deviceComplianceInfo) {
                trackScreenEvent(complianceInfo)
                it.copy(request = DeviceComplianceTrackerRequest(requestId, complianceInfo), status = DeviceComplianceTrackerStatus.SHOW_COMPLIANCE_ERROR)
            } else {
                it
            }
        }
    }

    open fun onErrorAcknowledged(requestId: String) {
        update(requestId) { it.copy(status = DeviceComplianceTrackerStatus.SHOW_COMPLIANCE_ERROR) }
    }

    open fun onComplianceActionClicked(requestId: String) {
        // This flag is set inside the update lambda and read after update returns, so the policy
        // refresh starts only if update runs the lambda before it returns.
        var updatePolicies = false
        update(requestId) {
            with(it.request.deviceComplianceInfo) {
                // Branch order sets priority and differs from trackScreenEvent: with bad storage
                // and a stale policy, the click logs the storage subject while the screen event
                // logged stalePolicy, and both cases lead to UPDATING_POLICY.
                when {
                    !isStorageGood -> {
                        updatePolicies = true
                        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.getComplianceTrackerEvent(StorageBadComplianceActionSubjectId))
                        it.copy(status = DeviceComplianceTrackerStatus.UPDATING_POLICY)
                    }
                    hasStalePolicy -> {
                        updatePolicies = true
                        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.getComplianceTrackerEvent(StalePolicyComplianceActionSubjectId))
                        it.copy(status = DeviceComplianceTrackerStatus.UPDATING_POLICY)
                    }
                    minOSComplianceVersion != null -> {
                        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.getComplianceTrackerEvent(MinOSComplianceActionSubjectId))
                        it.copy(status = DeviceComplianceTrackerStatus.LAUNCH_DEVICE_SETTINGS)
                    }
                    isLocalAuthCompliant.not() -> {
                        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.getComplianceTrackerEvent(LocalAuthComplianceActionSubjectId))
                        it.copy(status = DeviceComplianceTrackerStatus.LAUNCH_DEVICE_SCREEN_LOCK_SETTINGS)
                    }
                    deviceEncryptionActive.not() -> {
                        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.getComplianceTrackerEvent(DeviceEncryptionComplianceActionSubjectId))
                        it.copy(status = DeviceComplianceTrackerStatus.START_DEVICE_ENCRYPTION)
                    }
                    // Reached only when encryption is already active, so secure startup is the
                    // remaining encryption step.
                    deviceEncryptionEnableSecureStartup -> {
                        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.getComplianceTrackerEvent(DeviceEncryptionComplianceActionSubjectId))
                        it.copy(status = DeviceComplianceTrackerStatus.LAUNCH_SECURITY_SETTINGS)
                    }
                    else -> it.copy(status = DeviceComplianceTrackerStatus.SHOW_COMPLIANCE_ERROR)
                }
            }
        }

        if (updatePolicies) {
            startPolicyUpdate(requestId)
        }
    }

    open fun complianceActionStarted(requestId: String) {
        update(requestId) { it.copy(status = DeviceComplianceTrackerStatus.SHOW_COMPLIANCE_ERROR) }
    }

    /**
     * Each call launches in a new scope on the IO dispatcher, and the caller discards the returned
     * Job.
     */
    private fun startPolicyUpdate(requestId: String): Job =
        CoroutineScope(dispatcherProvider.IO).launch {
            devicePolicyCoreModuleApi.updatePolicies(DevicePolicyCoreUseCaseContext(GASDeviceComplianceEvents.deviceComplianceTrackerScreenName)) {
                // Success and MAMDisabled both go back to SHOW_COMPLIANCE_ERROR; only Error shows
                // the policy-update error.
                val status = when (it) {
                    DevicePolicyUpdateResult.Success -> DeviceComplianceTrackerStatus.SHOW_COMPLIANCE_ERROR
                    DevicePolicyUpdateResult.Error -> DeviceComplianceTrackerStatus.SHOW_POLICY_UPDATE_ERROR
                    DevicePolicyUpdateResult.MAMDisabled -> DeviceComplianceTrackerStatus.SHOW_COMPLIANCE_ERROR
                }

                // The result is written back with updateAsync from the refresh callback, keyed by
                // the same request id.
                updateAsync(requestId) { state -> state.copy(status = status) }
            }
        }

    private fun trackScreenEvent(deviceComplianceInfo: DeviceComplianceInfo) {
        with(deviceComplianceInfo) {
            // Only the first matching check is logged, and a fully compliant info logs nothing
            // because the when has no else.
            when {
                hasStalePolicy -> trackEvent("stalePolicy")
                isStorageGood.not() -> trackEvent("storageBad")
                isLocalAuthCompliant.not() -> trackEvent("localAuth")
                minOSComplianceVersion != null -> trackEvent("minOS")
                deviceEncryptionUnsupported -> trackEvent("deviceEncryption", "unsupported")
                deviceEncryptionActive.not() -> trackEvent("deviceEncryption", "inactive")
                deviceEncryptionEnableSecureStartup -> trackEvent("deviceEncryption", "enableSecureStartup")
            }
        }
    }

    /**
     * Builds the event properties: reason is always set and status only when given. For example,
     * trackEvent("deviceEncryption", "inactive") sends reason=deviceEncryption and
     * status=inactive, while trackEvent("minOS") sends only reason=minOS.
     */
    private fun trackEvent(reason: String, status: String? = null) {
        complianceAnalytics.trackPlatformEvent(
            GASDeviceComplianceEvents.deviceComplianceTrackerScreenEvent,
            mutableMapOf<String, String>().also {
                if (status != null) it["status"] = status
                it["reason"] = reason
            }
        )
    }
}
