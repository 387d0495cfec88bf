/*
 * Builds the resolved authentication setup on first access and caches it. It copies fields from
 * the local app-chrome config into an AuthConfig and pairs that with branding, build mode, a
 * signup-enabled flow and an account migrator. The migrator comes from a deferred provider through
 * runBlocking, so whichever thread first reads provided blocks until that dependency is ready.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.Application
import com.atlassian.android.confluence.MobilekitConfiguration
import com.atlassian.android.confluence.MobilekitCoreServices
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.configs.api.Configs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking

class AuthConfigsResolverProvider(
    private val mobilekitConfiguration: MobilekitConfiguration,
    private val localConfiguration: AuthAppChromeConfig,
    private val configs: Configs,
    private val coreServices: MobilekitCoreServices,
    private val application: Application
) : Provider<ResolvedAuthConfiguration> {

    /**
     * Because of lazy, construction does no work; the string resource lookup and the blocking
     * migrator fetch run on first read, and later reads get the same instance.
     */
    override val provided by lazy {
        val accountMigrator = runBlocking {
            localConfiguration.authScopeMigratorProvider.provideDependency(coreServices)
        }
        // Every value comes from localConfiguration except two: productName is looked up as a
        // string resource id, and gasV3Enabled is always true.
        ResolvedAuthConfiguration(
            authConfig = AuthConfig(
                productName = application.getString(localConfiguration.productName),
                productIds = localConfiguration.productIds,
                oauthRedirectUrl = localConfiguration.oAuthConfig.redirectUrl,
                oauthScopes = localConfiguration.oAuthConfig.scopes,
                provisioningSource = localConfiguration.provisioningSource,
                provisioningProductIds = localConfiguration.provisioningProductIds,
                provisioningSoftwareName = localConfiguration.provisioningSoftwareName,
                oauthInstantAppRedirectUrl = localConfiguration.oAuthConfig.instantAppRedirectUrl,
                prodDomainConfig = localConfiguration.prodDomainConfig,
                stgDomainConfig = localConfiguration.stgDomainConfig,
                devDomainConfig = localConfiguration.devDomainConfig
            ),
            signupEnabled = makeSignupEnabledFlow(localConfiguration.signupConfig),
            logoId = localConfiguration.logoId,
            valuePropAssets = localConfiguration.valuePropAssets,
            buildMode = localConfiguration.buildMode,
            gasV3Enabled = true,
            sitesEnabled = localConfiguration.sitesEnabled,
            authScopeMigrator = accountMigrator
        )
    }

    /**
     * Enabled and Disabled give a fixed single-value flow. FlagControlled reads a config value
     * under the flag key, falling back to an empty key when flagKey is null and to false as the
     * default value.
     */
    private fun makeSignupEnabledFlow(config: SignupConfig): Flow<Boolean> {
        return when (config) {
            is SignupConfig.Enabled -> flowOf(true)
            is SignupConfig.Disabled -> flowOf(false)
            is SignupConfig.FlagControlled -> configs.makeValue(config.flagKey.orEmpty(), false).asFlowWithInvalidate(configs)
        }
    }
}
