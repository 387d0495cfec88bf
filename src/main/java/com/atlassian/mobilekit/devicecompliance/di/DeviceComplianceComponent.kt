/*
 * Declares the Dagger component for device compliance: each inject method fills the @Inject
 * members of the given activity, view model, module, checker or repo from bindings in
 * DeviceComplianceDaggerModule. Dagger generates the implementation, and because the module takes
 * constructor arguments, whoever builds the component must pass in a module instance.
 */
package com.atlassian.mobilekit.devicecompliance.di

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModule
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceTrackerActivity
import com.atlassian.mobilekit.devicecompliance.ui.DeviceComplianceVerificationActivity
import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceChecker
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceTrackerViewModel
import com.atlassian.mobilekit.devicecompliance.viewmodel.DeviceComplianceVerificationViewModel
import dagger.Component

/**
 * No scope annotation is present, so every binding is created anew for each inject call.
 */
@Component(modules = [DeviceComplianceDaggerModule::class])
interface DeviceComplianceComponent {
    fun inject(activity: DeviceComplianceTrackerActivity)

    fun inject(activity: DeviceComplianceVerificationActivity)

    fun inject(viewModel: DeviceComplianceTrackerViewModel)

    fun inject(viewModel: DeviceComplianceVerificationViewModel)

    fun inject(module: DeviceComplianceModule)

    fun inject(checker: DeviceComplianceChecker)

    fun inject(repo: DeviceComplianceVerificationRepo)

    fun inject(repo: DeviceComplianceTrackerRepo)
}
