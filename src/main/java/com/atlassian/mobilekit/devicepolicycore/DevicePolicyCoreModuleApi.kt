/*
 * Declares the public entry point for device policy work. It covers updating policies with an
 * optional context and result callback, fetching a policy as a flow, saving a policy response with
 * a storage callback, and supplying an account data provider. The companion's createModule returns
 * the internal DevicePolicyCoreModule.
 */
package com.atlassian.mobilekit.devicepolicycore

import android.app.Application
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyResult
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.DevicePolicyCoreUseCaseContext
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyDataStorageResult
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import kotlinx.coroutines.flow.Flow

interface DevicePolicyCoreModuleApi {
    /**
     * Updates the device policies.
     */
    suspend fun updatePolicies(
        context: DevicePolicyCoreUseCaseContext? = null,
        function: ((DevicePolicyUpdateResult) -> Unit)? = null
    )

    /**
     * Nullable in the signature, but the shown implementation requires all three to be non-null.
     */
    suspend fun fetchPolicy(
        accountIds: Map<String, String>?,
        environment: DevicePolicyEnvironment?,
        context: DevicePolicyCoreUseCaseContext?
    ): Flow<AtlassianPolicyResult>

    fun savePolicy(
        accountId: String,
        environment: DevicePolicyEnvironment,
        policy: AtlassianPolicyResponse,
        callback: (DevicePolicyDataStorageResult) -> Unit
    )

    fun setAccountDataProvider(accountDataProvider: AccountDataProvider)

    companion object {
        // Each call constructs a new module, which rebuilds the dependency graph and replaces the
        // shared component.
        fun createModule(
            application: Application,
            configuration: DevicePolicyConfiguration,
            atlassianAnonymousTracking: AtlassianAnonymousTracking
        ): DevicePolicyCoreModuleApi {
            return DevicePolicyCoreModule(
                application,
                configuration,
                atlassianAnonymousTracking
            )
        }
    }
}
