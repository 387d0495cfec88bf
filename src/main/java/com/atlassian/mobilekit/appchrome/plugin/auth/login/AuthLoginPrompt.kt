/*
 * Starts a sign-in flow through AuthApi when the fallback activity has no stored result for
 * LoginPrompt.requestCode, then suspends until that result arrives. promptIfNeeded checks the
 * wrapper first and returns any existing result at once. Otherwise it reads the current signup
 * flag, calls showPrompt and waits. showPrompt copies the flag into the shared auth settings and
 * starts the flow at most once per instance.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.mobilekit.appchrome.fallback.ActivityResult
import com.atlassian.mobilekit.appchrome.fallback.FallbackActivityWrapper
import com.atlassian.mobilekit.appchrome.plugin.auth.ResolvedAuthConfiguration
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.yield

class AuthLoginPrompt(
    private val authConfig: ResolvedAuthConfiguration,
    private val authApi: AuthApi
) : LoginPrompt {
    /**
     * Set after the first launch and never reset, so later showPrompt calls on this instance do
     * nothing.
     */
    private var loginLaunched = false

    override suspend fun promptIfNeeded(
        wrapper: FallbackActivityWrapper,
        configuration: AuthLoginConfiguration
    ): ActivityResult {
        var result = wrapper.activityResultForCode(LoginPrompt.requestCode)
        if (result == null) {
            yield()
            // first() takes only the current signup value and stops collecting.
            authConfig.signupEnabled.first().also {
                showPrompt(wrapper, configuration, it)
            }
            result = wrapper.waitForActivityResultForCode(LoginPrompt.requestCode)
        }

        return result
    }

    internal fun showPrompt(fallbackActivityWrapper: FallbackActivityWrapper, loginConfig: AuthLoginConfiguration, signupEnabled: Boolean) {
        // Avoid launching multiple logins
        if (!loginLaunched) {
            var builder = AuthSignInConfig.Builder()
            loginConfig.errorMessageMaker?.also {
                // The message is built with the wrapper's activity as its Context.
                builder = builder.setForcedDialogMessage(it.invoke(fallbackActivityWrapper.activity))
            }
            val linkingId = UUID.randomUUID().toString()
            // This is written before the launch, so the flow sees this call's signup setting.
            authApi.authSettings.isSignUpEnabled = signupEnabled
            authApi.startNewLoginFlow(Launcher.from(fallbackActivityWrapper.activity), linkingId, builder.build(), LoginPrompt.requestCode)
            loginLaunched = true
        }
    }
}
