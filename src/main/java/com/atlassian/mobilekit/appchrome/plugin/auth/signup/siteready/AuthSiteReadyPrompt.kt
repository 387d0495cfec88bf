/*
 * Works out the site-ready link from the incoming intent, has the auth module process it in a
 * separate activity, and maps that activity's result into a success state or a SiteReadyError.
 * Every launch and lookup uses the one shared SiteReadyPrompt.requestCode, so a result can be
 * matched to its launch. An invalid link is reported as its error in either path.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready

import android.content.Intent
import arrow.core.Either
import com.atlassian.mobilekit.appchrome.fallback.FallbackActivityWrapper
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.AuthApi
import java.util.UUID
import kotlinx.coroutines.yield

class AuthSiteReadyPrompt(private val authApi: AuthApi) : SiteReadyPrompt {

    override suspend fun showPromptIfNecessary(
        wrapper: FallbackActivityWrapper,
        intent: Intent
    ): Either<SiteReadyError, SiteReadySuccessState> {
        val requestCode = SiteReadyPrompt.requestCode
        val result = intent.validateSiteReadyDeepLink()
        // A result already stored for this code means the processing activity has already
        // returned, so it is mapped directly without launching again.
        val activityResult = wrapper.activityResultForCode(requestCode)
        if (activityResult != null) {
            return when (result) {
                is Either.Left -> Either.Left(result.a)
                is Either.Right -> activityResult.toSiteReadyResult(authApi, result.b)
            }
        }
        // Suspends briefly so other coroutines can run before the activity is launched.
        yield()
        return when (result) {
            is Either.Left -> Either.Left(result.a)
            is Either.Right -> {
                authApi.processSiteIsReady(
                    Launcher.from(wrapper.activity),
                    UUID.randomUUID().toString(),
                    result.b.toString(),
                    requestCode
                )
                // Suspends until the launched activity returns a result under the same request
                // code used for the launch.
                val r = wrapper.waitForActivityResultForCode(requestCode)
                r.toSiteReadyResult(authApi, result.b)
            }
        }
    }
}
