/*
 * Runs one device-compliance check per request, tracked through a status field on each repository
 * entry. buildNewEntry starts it: fetchPolicy loads the policy on an IO coroutine, verify checks
 * the device through getComplianceInfo, and a passing result goes to savePolicy, whose callback
 * sets SUCCESS or a storage error. A failing check leaves the entry FAILED along with its unmet
 * requirements. The open methods then move the status by requestId through update, while
 * background results use updateAsync.
 */
package com.atlassian.mobilekit.devicecompliance.repo

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.os.Build
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceEnvironment
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceVerificationCancelActionSubjectId
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceEncryptionComplianceActionSubjectId
import com.atlassian.mobilekit.devicecompliance.analytics.GASDeviceComplianceEvents
import com.atlassian.mobilekit.devicecompliance.analytics.LocalAuthComplianceActionSubjectId
import com.atlassian.mobilekit.devicecompliance.analytics.MinOSComplianceActionSubjectId
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceInfo
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

const val KEY_DEVICE_COMPLIANCE_VERIFICATION_REPO = "KEY_DEVICE_COMPLIANCE_VERIFICATION_REPO"

open class DeviceComplianceVerificationRepo : AbstractLiveDataRepository<DeviceComplianceVerificationRequest, DeviceComplianceVerificationData>(
    KEY_DEVICE_COMPLIANCE_VERIFICATION_REPO
) {
    /**
     * Used only to reach DevicePolicyManager in getComplianceInfo.
     */
    @Inject
    lateinit var context: Context

    @Inject
    internal lateinit var localAuthSystem: DeviceComplianceLocalAuthSystem

    @Inject
    internal lateinit var devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi

    @Inject
    internal lateinit var complianceAnalytics: DeviceComplianceAnalytics

    /**
     * Injection happens during construction, so the lateinit fields are set before any method is
     * called on a constructed instance.
     */
    init {
        DeviceComplianceContainer.component.inject(this)
    }

    /**
     * Returns at once with FETCH_POLICY while the fetch runs in the background; the screen event
     * is tracked once per new entry.
     */
    override fun buildNewEntry(request: DeviceComplianceVerificationRequest): DeviceComplianceVerificationData {
        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.deviceComplianceVerificationScreenEvent)
        fetchPolicy(request)
        return DeviceComplianceVerificationData(request, DeviceComplianceVerificationStatus.FETCH_POLICY)
    }

    /**
     * Only the two error statuses are retried; every other status is ignored.
     */
    override fun retry(data: DeviceComplianceVerificationData) {
        when (data.status) {
            DeviceComplianceVerificationStatus.SHOW_POLICY_FETCH_ERROR -> {
                // The status returns to FETCH_POLICY before the refetch, so the UI leaves the
                // error state immediately.
                update(data.request.requestId) { it.copy(status = DeviceComplianceVerificationStatus.FETCH_POLICY) }
                fetchPolicy(data.request)
            }
            DeviceComplianceVerificationStatus.SHOW_POLICY_STORAGE_ERROR -> {
                // Re-saves the stored policy without refetching. The status stays
                // SHOW_POLICY_STORAGE_ERROR until the save callback updates it, and nothing
                // happens if no response was stored.
                data.atlassianPolicyResponse?.let { savePolicy(data.request, it) }
            }
            else -> Unit
        }
    }

    /**
     * Ends the flow like a cancel does, but without the cancel analytics event.
     */
    open fun onErrorAcknowledged(requestId: String) {
        update(requestId) { it.copy(status = DeviceComplianceVerificationStatus.CANCELED) }
    }

    /**
     * Re-runs verify against the stored policy; with no stored policy, the entry is returned
     * unchanged.
     */
    open fun reverifyCompliance(requestId: String) {
        update(requestId) { data ->
            val policy = data.atlassianPolicyResponse
            if (policy == null) {
                data
            } else {
                verify(data, policy)
            }
        }
    }

    /**
     * Picks the first unmet requirement in a fixed order: minimum OS, screen lock, inactive
     * encryption, then secure startup. An info with none of these, or only
     * deviceEncryptionUnsupported, becomes FAILED. Example: minOSComplianceVersion 29 plus a
     * missing screen lock gives LAUNCH_DEVICE_SETTINGS, and the screen lock is reached only once a
     * later verify clears the OS requirement.
     */
    open fun onComplianceActionClicked(requestId: String) {
        update(requestId) {
            with(it.deviceComplianceInfo) {
                when {
                    minOSComplianceVersion != null -> {
                        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.getComplianceVerificationEvent(MinOSComplianceActionSubjectId))
                        it.copy(status = DeviceComplianceVerificationStatus.LAUNCH_DEVICE_SETTINGS)
                    }
                    isLocalAuthCompliant.not() -> {
                        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.getComplianceVerificationEvent(LocalAuthComplianceActionSubjectId))
                        it.copy(status = DeviceComplianceVerificationStatus.LAUNCH_DEVICE_SCREEN_LOCK_SETTINGS)
                    }
                    deviceEncryptionActive.not() -> {
                        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.getComplianceVerificationEvent(DeviceEncryptionComplianceActionSubjectId))
                        it.copy(status = DeviceComplianceVerificationStatus.START_DEVICE_ENCRYPTION)
                    }
                    // Encryption is active but uses the default key, so the user goes to security
                    // settings rather than starting encryption.
                    deviceEncryptionEnableSecureStartup -> {
                        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.getComplianceVerificationEvent(DeviceEncryptionComplianceActionSubjectId))
                        it.copy(status = DeviceComplianceVerificationStatus.LAUNCH_SECURITY_SETTINGS)
                    }
                    else -> it.copy(status = DeviceComplianceVerificationStatus.FAILED)
                }
            }
        }
    }

    open fun complianceActionStarted(requestId: String) {
        update(requestId) { it.copy(status = DeviceComplianceVerificationStatus.COMPLIANCE_ACTION_STARTED) }
    }

    /**
     * Unlike onErrorAcknowledged, this also tracks the cancel event.
     */
    open fun complianceVerificationCanceled(requestId: String) {
        complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.getComplianceVerificationEvent(DeviceComplianceVerificationCancelActionSubjectId))
        update(requestId) { it.copy(status = DeviceComplianceVerificationStatus.CANCELED) }
    }

    /**
     * Each call launches a new coroutine on Dispatchers.IO. Every result the flow emits is applied
     * with updateAsync, since it arrives off the caller's thread.
     */
    private fun fetchPolicy(request: DeviceComplianceVerificationRequest) {
        val accountData = request.complianceAccountData
        CoroutineScope(Dispatchers.IO).launch {
            devicePolicyCoreModuleApi.fetchPolicy(
                accountData.authHeaders,
                accountData.deviceComplianceEnvironment.toDevicePolicyEnvironment(),
                DevicePolicyCoreUseCaseContext(GASDeviceComplianceEvents.deviceComplianceVerificationScreenName)
            ).collect { result ->
                when (result) {
                    is AtlassianPolicyResult.Success -> updateAsync(request.requestId) {
                        // The response is stored in the entry before verifying, so retry and
                        // reverifyCompliance can reuse it later.
                        verify(it.copy(atlassianPolicyResponse = result.atlassianPolicyResponse), result.atlassianPolicyResponse)
                    }
                    is AtlassianPolicyResult.Error -> updateAsync(request.requestId) {
                        // atlassianPolicyResponse keeps its old value; retry refetches from this
                        // status.
                        it.copy(status = DeviceComplianceVerificationStatus.SHOW_POLICY_FETCH_ERROR)
                    }
                }
            }
        }
    }

    private fun verify(
        data: DeviceComplianceVerificationData,
        policy: AtlassianPolicyResponse
    ): DeviceComplianceVerificationData {
        val complianceInfo = getComplianceInfo(policy)
        // Compliance means equality with a no-argument DeviceComplianceInfo, so every field must
        // match that instance's defaults. A compliant entry stays FETCH_POLICY while savePolicy
        // runs and reaches SUCCESS only in its callback.
        return if (complianceInfo == DeviceComplianceInfo()) {
            savePolicy(data.request, policy)
            data.copy(status = DeviceComplianceVerificationStatus.FETCH_POLICY, deviceComplianceInfo = complianceInfo)
        } else {
            // Keeps the computed info so onComplianceActionClicked can choose the action.
            data.copy(status = DeviceComplianceVerificationStatus.FAILED, deviceComplianceInfo = complianceInfo)
        }
    }

    /**
     * The storage result arrives in a callback; the analytics event is tracked before the status
     * is applied with updateAsync.
     */
    private fun savePolicy(request: DeviceComplianceVerificationRequest, policy: AtlassianPolicyResponse) {
        val accountData = request.complianceAccountData
        devicePolicyCoreModuleApi.savePolicy(
            accountData.accountId,
            accountData.deviceComplianceEnvironment.toDevicePolicyEnvironment(),
            policy
        ) { result ->
            val status = when (result) {
                DevicePolicyDataStorageResult.Success -> {
                    complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.deviceComplianceVerificationCompleteEvent)
                    DeviceComplianceVerificationStatus.SUCCESS
                }
                DevicePolicyDataStorageResult.Error -> {
                    complianceAnalytics.trackPlatformEvent(GASDeviceComplianceEvents.deviceComplianceVerificationStorageErrorEvent)
                    DeviceComplianceVerificationStatus.SHOW_POLICY_STORAGE_ERROR
                }
            }
            updateAsync(request.requestId) { it.copy(status = status) }
        }
    }

    @Suppress("DEPRECATION")
    private fun getComplianceInfo(policy: AtlassianPolicyResponse): DeviceComplianceInfo {
        // Null when no minimum is set or the device meets it. Example: a minimum of 29 on SDK_INT
        // 28 yields 29, and on SDK_INT 29 yields null.
        val minOSComplianceVersion = policy.getMinOSRestriction()?.takeIf { Build.VERSION.SDK_INT < it }
        // Compliant when local auth is not required (false or null) or is set up on the device.
        val isLocalAuthCompliant = policy.isLocalAuthRequired() != true || localAuthSystem.isSetup
        var deviceEncryptionActive = true
        var deviceEncryptionEnableSecureStartup = false
        var deviceEncryptionUnsupported = false
        // The encryption status is read only when the policy's flag is exactly true; otherwise the
        // three flags keep their starting values.
        if (policy.isDeviceEncryptionRequired() == true) {
            val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            // Statuses not listed, such as fully active encryption, leave all three flags at their
            // starting values.
            when (devicePolicyManager.storageEncryptionStatus) {
                DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED -> deviceEncryptionUnsupported = true
                DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE -> deviceEncryptionActive = false
                DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY -> deviceEncryptionEnableSecureStartup = true
            }
        }
        return DeviceComplianceInfo(
            isLocalAuthCompliant = isLocalAuthCompliant,
            minOSComplianceVersion = minOSComplianceVersion,
            deviceEncryptionActive = deviceEncryptionActive,
            deviceEncryptionEnableSecureStartup = deviceEncryptionEnableSecureStartup,
            deviceEncryptionUnsupported = deviceEncryptionUnsupported
        )
    }

    /**
     * Exhaustive when over the enum, so adding a DeviceComplianceEnvironment constant breaks
     * compilation until it is mapped here.
     */
    private fun DeviceComplianceEnvironment.toDevicePolicyEnvironment(): DevicePolicyEnvironment =
        when (this) {
            DeviceComplianceEnvironment.PROD -> DevicePolicyEnvironment.PROD
            DeviceComplianceEnvironment.STG -> DevicePolicyEnvironment.STG
            DeviceComplianceEnvironment.DEV -> DevicePolicyEnvironment.DEV
        }
}
