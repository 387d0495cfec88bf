/*
 * Answers whether sign-up is enabled by taking the first value emitted by the signupEnabled flow,
 * suspending until one arrives. It logs each evaluation with the anonymous tracker, and apply
 * returns that same Boolean unchanged.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

import com.atlassian.mobilekit.appchrome.plugin.auth.ResolvedAuthConfiguration
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking

import kotlinx.coroutines.flow.first

class DefaultSignUpFeatureFlagProvider(
    private val authConfig: ResolvedAuthConfiguration,
    private val anonymousTracking: AtlassianAnonymousTracking
) : SignUpFeatureFlagProvider {

    override suspend fun signUpEnabled(): Boolean = authConfig.signupEnabled
        .first()
        .apply { logSignUpFeatureFlagEvaluated(anonymousTracking, this) }
}
