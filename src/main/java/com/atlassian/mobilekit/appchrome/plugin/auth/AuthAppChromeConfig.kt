/*
 * Holds, as one immutable value, the settings an authentication setup reads: product identity,
 * OAuth, signup and provisioning options, per-environment domain configs, onboarding assets and
 * build mode.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.module.authentication.BuildMode
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.config.model.AuthDevDomainConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthProductionDomainConfig
import com.atlassian.mobilekit.module.authentication.config.model.AuthStagingDomainConfig

/**
 * As a data class it gets value equality and copy. Production domain config, logo, onboarding
 * frames, build mode and device policy must always be given, while staging and dev domain configs
 * may be null. Signup defaults to disabled, sites to enabled, and the scope migrator provider to
 * EmptyAuthScopeMigratorProvider.
 */
data class AuthAppChromeConfig(
    val productName: Int,
    val productIds: List<String>,
    val oAuthConfig: OAuthConfig,
    val signupConfig: SignupConfig = SignupConfig.Disabled,
    val provisioningSource: String? = "",
    val provisioningProductIds: List<String>? = null,
    val provisioningSoftwareName: String? = null,
    val prodDomainConfig: AuthProductionDomainConfig,
    val stgDomainConfig: AuthStagingDomainConfig? = null,
    val devDomainConfig: AuthDevDomainConfig? = null,
    val logoId: Int,
    val valuePropAssets: List<OnBoardingFrame>,
    val buildMode: BuildMode,
    val sitesEnabled: Boolean = true,
    val authScopeMigratorProvider: AuthScopeMigratorProvider = EmptyAuthScopeMigratorProvider,
    val devicePolicyAri: String
)
