/*
 * Runs the verify-email step by checking the incoming deep link, handing it to AuthApi to open the
 * verification screen under the request code from VerifyEmailPrompt, and turning that screen's
 * activity result into a success or an error. When the wrapper already holds a result for that
 * code, no new screen is launched.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.signup.verifyemail

import android.content.Intent
import android.net.Uri

import arrow.core.Either
import arrow.core.flatMap

import com.atlassian.mobilekit.appchrome.fallback.FallbackActivityWrapper
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.AuthApi

import java.util.UUID

import kotlinx.coroutines.yield

class AuthVerifyEmailPrompt constructor(
    private val authApi: AuthApi
) : VerifyEmailPrompt {

    override suspend fun showPromptIfNecessary(
        wrapper: FallbackActivityWrapper,
        intent: Intent
    ): Either<VerifyEmailError, VerifyEmailSuccessState> {
        val requestCode = VerifyEmailPrompt.requestCode
        val activityResult = wrapper.activityResultForCode(requestCode)
        // When a result is already held for this code, only the link is validated and paired with
        // it; a Left from validation skips the conversion entirely.
        return if (activityResult != null) {
            validateVerifyEmailDeeplink(intent).flatMap { uri ->
                activityResult.toVerifyEmailResult(authApi, uri)
            }
        } else {
            // Gives up the thread once so other coroutines on the dispatcher can run before the
            // screen is launched.
            yield()
            // A validation error is returned at once without waiting; otherwise this suspends
            // until the wrapper delivers the result for the same request code.
            showVerifyEmailPrompt(wrapper, intent, requestCode).fold({ Either.Left(it) }) { uri ->
                val result = wrapper.waitForActivityResultForCode(requestCode)
                result.toVerifyEmailResult(authApi, uri)
            }
        }
    }

    internal fun showVerifyEmailPrompt(
        wrapper: FallbackActivityWrapper,
        startIntent: Intent,
        requestCode: Int
    ): Either<VerifyEmailError, Uri> {
        return validateVerifyEmailDeeplink(startIntent).map { uri ->
            val launcher = Launcher.from(wrapper.activity)
            // Every launch gets a fresh random identifier, passed along with the link text and the
            // request code.
            val identifier = UUID.randomUUID().toString()
            authApi.processVerifyEmail(launcher, identifier, uri.toString(), requestCode)
            uri
        }
    }

}
