/*
 * Implements the core module API by building a Dagger component from the application,
 * configuration and tracking instance, storing it in a shared container and injecting its own data
 * API, repository and scheduler. Update, fetch and save calls pass straight to the repository. The
 * module registers itself with the data API for feature-flag changes. Both a flag change and a new
 * account data provider re-run the scheduler's update-policy job. Construction order matters: the
 * component must exist and be injected before the init block touches any lateinit field.
 */
package com.atlassian.mobilekit.devicepolicycore

import android.app.Application
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicycore.di.DaggerDevicePolicyCoreComponent
import com.atlassian.mobilekit.devicepolicycore.di.DevicePolicyCoreContainer
import com.atlassian.mobilekit.devicepolicycore.di.DevicePolicyCoreDaggerModule
import com.atlassian.mobilekit.devicepolicycore.repository.DevicePolicyCoreRepository
import com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyFeatureFlagChangeListener
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

internal class DevicePolicyCoreModule(
    application: Application,
    configuration: DevicePolicyConfiguration,
    atlassianAnonymousTracking: AtlassianAnonymousTracking
) : DevicePolicyCoreModuleApi, DevicePolicyFeatureFlagChangeListener {
    @Inject
    lateinit var devicePolicyDataApi: DevicePolicyDataApi

    @Inject
    lateinit var devicePolicyCoreRepository: DevicePolicyCoreRepository

    @Inject
    lateinit var devicePolicyScheduler: DevicePolicyScheduler

    init {
        DaggerDevicePolicyCoreComponent.builder()
            .devicePolicyCoreDaggerModule(
                DevicePolicyCoreDaggerModule(
                    application,
                    configuration,
                    atlassianAnonymousTracking
                )
            )
            .build().also {
                // Overwrites the shared component, so building a second module replaces any
                // component stored by an earlier one.
                DevicePolicyCoreContainer.component = it
            }
        // Fills the three lateinit fields; reading any of them before this line throws
        // UninitializedPropertyAccessException.
        DevicePolicyCoreContainer.component.inject(this)

        devicePolicyDataApi.setContext(application.applicationContext)
        // Registers this instance, so the data API can call onFeatureFlagChanged on a flag change.
        devicePolicyDataApi.addPolicyFeatureFlagChangeListener(this)
    }

    override suspend fun updatePolicies(
        context: DevicePolicyCoreUseCaseContext?,
        function: ((DevicePolicyUpdateResult) -> Unit)?
    ) {
        devicePolicyCoreRepository.update(context, function)
    }

    override suspend fun fetchPolicy(
        accountIds: Map<String, String>?,
        environment: DevicePolicyEnvironment?,
        context: DevicePolicyCoreUseCaseContext?
    ): Flow<AtlassianPolicyResult> {
        // Every argument is force-unwrapped, so a null for any of them throws NullPointerException
        // here even though the parameters are nullable.
        return devicePolicyCoreRepository.fetchPolicy(accountIds!!, environment!!, context!!)
    }

    /**
     * A MAM flag change re-runs the scheduling, which schedules the poll when MAM is enabled and
     * cancels it otherwise.
     */
    override fun onFeatureFlagChanged(isMamEnabled: Boolean) {
        // The isMamEnabled value is not read here; the same scheduling call runs for true and
        // false.
        devicePolicyScheduler.scheduleUpdatePolicyJob()
    }

    override fun setAccountDataProvider(accountDataProvider: AccountDataProvider) {
        devicePolicyCoreRepository.setAccountDataProvider(accountDataProvider)
        // The provider is stored first, so the repository already holds it when scheduling runs.
        devicePolicyScheduler.scheduleUpdatePolicyJob()
    }

    override fun savePolicy(
        accountId: String,
        environment: DevicePolicyEnvironment,
        policy: AtlassianPolicyResponse,
        callback: (DevicePolicyDataStorageResult) -> Unit
    ) {
        devicePolicyCoreRepository.savePolicy(
            accountId = accountId,
            environment = environment,
            policyResponse = policy,
            callback = callback
        )
    }
}
