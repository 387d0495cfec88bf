/*
 * Supplies whether sign-up is enabled, through a suspending check.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

interface SignUpFeatureFlagProvider {
    suspend fun signUpEnabled(): Boolean
}
