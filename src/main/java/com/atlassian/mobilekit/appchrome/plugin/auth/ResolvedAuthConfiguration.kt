/*
 * Bundles the resolved auth setup: the `AuthConfig`, a signup-enabled flow, logo, onboarding
 * frames, build mode and scope migrator. The GASv3 and sites flags are private, so they are visible
 * only to this class.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.mobilekit.module.authentication.BuildMode
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import kotlinx.coroutines.flow.Flow

data class ResolvedAuthConfiguration(
    val authConfig: AuthConfig,
    val signupEnabled: Flow<Boolean>,
    val logoId: Int,
    val valuePropAssets: List<OnBoardingFrame>,
    val buildMode: BuildMode,
    private val gasV3Enabled: Boolean,
    private val sitesEnabled: Boolean,
    val authScopeMigrator: AuthScopeMigrator,
)
