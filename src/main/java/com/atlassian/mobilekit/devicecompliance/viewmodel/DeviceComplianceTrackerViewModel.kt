/*
 * Maps tracker repo data to DeviceComplianceTrackerStep values exposed as LiveData, and forwards
 * user actions back to the same repo. A caller starts with getDeviceComplianceTrackerData, which
 * wraps the request id and compliance info in a DeviceComplianceTrackerRequest for the inherited
 * getFlowData. The transform override turns each DeviceComplianceTrackerData into a step. The
 * action methods go through forRequest, which supplies the argument each repo call receives.
 */
package com.atlassian.mobilekit.devicecompliance.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.devicecompliance.di.DeviceComplianceContainer
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerData
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRequest
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerStatus
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceInfo
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import javax.inject.Inject

open class DeviceComplianceTrackerViewModel(application: Application) :
    AbstractLiveDataViewModel<DeviceComplianceTrackerRequest, DeviceComplianceTrackerData, DeviceComplianceTrackerStep>(
        application
    ) {

    /**
     * Filled by the inject call in init. Init runs after the AbstractLiveDataViewModel
     * constructor, so the superclass cannot read repo during its own construction. Any earlier
     * read throws UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var repo: DeviceComplianceTrackerRepo

    init {
        DeviceComplianceContainer.component.inject(this)
    }

    /**
     * The LiveData this returns is the channel through which the later action methods' effects
     * reach the UI.
     */
    fun getDeviceComplianceTrackerData(
        requestId: String,
        deviceComplianceInfo: DeviceComplianceInfo
    ): LiveData<DeviceComplianceTrackerStep> =
        getFlowData(DeviceComplianceTrackerRequest(requestId, deviceComplianceInfo))

    /**
     * The when has no else branch, so a new DeviceComplianceTrackerStatus value will not compile
     * until it gets a branch here.
     */
    override fun transform(flowData: DeviceComplianceTrackerData): DeviceComplianceTrackerStep {
        return when (flowData.status) {
            // This is the only case that carries data, and it takes the compliance info from the
            // request stored in the data item.
            DeviceComplianceTrackerStatus.SHOW_COMPLIANCE_ERROR ->
                ShowComplianceError(flowData.request.deviceComplianceInfo)
            DeviceComplianceTrackerStatus.UPDATING_POLICY -> UpdatingPolicy
            DeviceComplianceTrackerStatus.SHOW_POLICY_UPDATE_ERROR -> ShowUpdatePolicyError
            DeviceComplianceTrackerStatus.LAUNCH_DEVICE_SCREEN_LOCK_SETTINGS -> ShowScreenLockSettings
            DeviceComplianceTrackerStatus.LAUNCH_DEVICE_SETTINGS -> ShowDeviceSettings
            DeviceComplianceTrackerStatus.START_DEVICE_ENCRYPTION -> StartDeviceEncryption
            DeviceComplianceTrackerStatus.LAUNCH_SECURITY_SETTINGS -> ShowSecuritySettings
        }
    }

    override fun onErrorAcknowledged() = forRequest { repo.onErrorAcknowledged(it) }

    fun onComplianceActionClicked() = forRequest { repo.onComplianceActionClicked(it) }

    fun complianceActionStarted() = forRequest { repo.complianceActionStarted(it) }

    /**
     * The new complianceInfo goes to the repo together with the current request; no step is
     * emitted directly from here.
     */
    fun update(complianceInfo: DeviceComplianceInfo) = forRequest { repo.updateRequest(it, complianceInfo) }
}
