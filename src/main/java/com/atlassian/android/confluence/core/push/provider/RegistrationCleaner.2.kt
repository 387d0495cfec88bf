/*
 * Removes an existing push registration: it fetches a token, asks the registration provider
 * whether the registration for that token is valid, and unregisters only when it is. Each provider
 * call is subscribed on the IO scheduler, which lets callers subscribe from any thread, as the
 * AnyThread annotation states.
 */
package com.atlassian.android.confluence.core.push.provider

import androidx.annotation.AnyThread
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

private const val UN_REGISTRATION_COMPLETED = "Retry of Push un-registration completed"
private const val UN_REGISTRATION_FAILED = "Error cleaning up push registration"

@AnyThread
class RegistrationCleaner(
    private val tokenProvider: TokenProvider,
    private val registrationProvider: RegistrationProvider
) {
    fun cleanupRegistrations(): Completable {
        Sawyer.unsafe.v("RegistrationCleaner", "::cleanupRegistrations")
        Sawyer.safe.v("RegistrationCleaner", "::cleanupRegistrations")

        // The validity check starts only after the token Single succeeds; a token error ends the
        // returned Completable with that error, and the provider is never called.
        return fetchToken()
            .flatMapCompletable { token ->
                checkRegistrationValidity(token)
            }
    }

    private fun fetchToken(): Single<String> {
        return tokenProvider.retrieveToken().subscribeOn(Schedulers.io())
    }

    private fun checkRegistrationValidity(refreshedToken: String): Completable {
        return registrationProvider.isValidRegistration(refreshedToken)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { validRegistration ->
                if (validRegistration) {
                    unRegister()
                } else {
                    Completable.complete()
                }
            }
    }

    private fun unRegister(): Completable {
        return registrationProvider.unregister()
            .subscribeOn(Schedulers.io())
            .doOnError { Sawyer.safe.e("RegistrationCleaner", it, UN_REGISTRATION_FAILED) }
    }
}
