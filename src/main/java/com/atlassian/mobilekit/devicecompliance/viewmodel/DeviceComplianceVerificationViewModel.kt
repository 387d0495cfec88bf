/*
 * Drives the device compliance verification flow. It exposes DeviceComplianceVerificationStep
 * values as LiveData and relays retry, acknowledge, reverify, action and cancel events to the
 * verification repo. getDeviceComplianceVerificationData pairs a request id with the account data
 * and hands the request to the inherited getFlowData. Each DeviceComplianceVerificationData is
 * then mapped by transform, mostly to singleton steps. The event methods carry no logic of their
 * own; each passes the value forRequest supplies to the matching repo call.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceAccountData
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationData
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRequest
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationStatus
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import javax.inject.Inject

open class DeviceComplianceVerificationViewModel(application: Application) :
    AbstractLiveDataViewModel<DeviceComplianceVerificationRequest, DeviceComplianceVerificationData, DeviceComplianceVerificationStep>(
        application
    ) {

    /**
     * Injected during init, which runs only after the AbstractLiveDataViewModel constructor
     * finishes. Until then the property is unset, and reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var repo: DeviceComplianceVerificationRepo

    init {
        DeviceComplianceContainer.component.inject(this)
    }

    /**
     * Internal visibility keeps the entry point within this module. The other methods here only
     * act through forRequest, which is expected to supply the request built here.
     */
    internal fun getDeviceComplianceVerificationData(
        requestId: String,
        complianceAccountData: DeviceComplianceAccountData
    ): LiveData<DeviceComplianceVerificationStep> =
        getFlowData(DeviceComplianceVerificationRequest(requestId, complianceAccountData))

    /**
     * The when is exhaustive with no else branch, so adding a DeviceComplianceVerificationStatus
     * value breaks compilation until it is mapped here. Every status except FAILED maps to a fixed
     * object, so observers see identical instances for repeated statuses.
     */
    override fun transform(flowData: DeviceComplianceVerificationData): DeviceComplianceVerificationStep {
        return when (flowData.status) {
            DeviceComplianceVerificationStatus.SUCCESS -> DeviceComplianceVerificationSuccess
            // Unlike the tracker's error case, this takes the compliance info straight from the
            // data item rather than from its request.
            DeviceComplianceVerificationStatus.FAILED ->
                DeviceComplianceVerificationFailed(flowData.deviceComplianceInfo)
            DeviceComplianceVerificationStatus.CANCELED -> DeviceComplianceVerificationCanceled
            DeviceComplianceVerificationStatus.FETCH_POLICY -> DeviceCompliancePolicyFetchStarted
            DeviceComplianceVerificationStatus.SHOW_POLICY_FETCH_ERROR -> DeviceCompliancePolicyFetchError
            DeviceComplianceVerificationStatus.SHOW_POLICY_STORAGE_ERROR -> DeviceCompliancePolicyStorageError
            DeviceComplianceVerificationStatus.LAUNCH_DEVICE_SCREEN_LOCK_SETTINGS ->
                DeviceComplianceVerificationScreenLockSettings
            DeviceComplianceVerificationStatus.LAUNCH_DEVICE_SETTINGS -> DeviceComplianceVerificationDeviceSettings
            DeviceComplianceVerificationStatus.START_DEVICE_ENCRYPTION -> DeviceComplianceStartDeviceEncryption
            DeviceComplianceVerificationStatus.LAUNCH_SECURITY_SETTINGS -> DeviceComplianceVerificationSecuritySettings
            DeviceComplianceVerificationStatus.COMPLIANCE_ACTION_STARTED -> DeviceComplianceVerificationActionStarted
        }
    }

    /**
     * Hands the current request to the repo's retryFailedOperation. The retried work's outcome is
     * not returned from this method.
     */
    fun retryAfterError() = forRequest { repo.retryFailedOperation(it) }

    override fun onErrorAcknowledged() = forRequest { repo.onErrorAcknowledged(it) }

    /**
     * Passes the current request to the repo to run the compliance check again.
     */
    fun reverifyCompliance() = forRequest { repo.reverifyCompliance(it) }

    fun onComplianceActionClicked() = forRequest { repo.onComplianceActionClicked(it) }

    fun complianceActionStarted() = forRequest { repo.complianceActionStarted(it) }

    /**
     * Reports cancellation to the repo for the current request. This method never emits the
     * CANCELED step itself.
     */
    fun complianceVerificationCanceled() = forRequest { repo.complianceVerificationCanceled(it) }
}
