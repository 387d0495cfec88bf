/*
 * Unregisters a push registration id by sending a DELETE request, treating an empty id or a
 * content-not-found error as success and passing other errors through.
 */
package com.atlassian.android.confluence.core.push.data.network.unregister

import com.atlassian.android.confluence.core.common.arch.rx.toCompletable
import com.atlassian.android.confluence.core.common.error.extension.isContentNotFoundError
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Completable

import retrofit2.HttpException

class DefaultLegacyRestPushUnregisterClient(
    private val pushUnregisterApiInterface: LegacyPushUnregisterApiInterface
) : LegacyRestPushUnregisterClient {

    /**
     * Sent as the "build" query parameter on every unregister request.
     */
    private val buildType = "release"

    /**
     * The empty-id check runs first, so an empty id sends no request; its error then reaches
     * processError just like a network failure.
     */
    override fun unregister(registrationId: String): Completable =
        isValidRegistrationId(registrationId)
            .andThen(performUnRegistration(registrationId))
            .onErrorResumeNext(::processError)

    private fun isValidRegistrationId(registrationId: String): Completable =
        MissingRegistrationException().toCompletable(registrationId.isNotEmpty())

    // If the registration id is missing or the content is not found we consider the unregistration successful
    private fun processError(t: Throwable): Completable {
        (t as? HttpException)?.let {
            // Only HTTP failures leave a breadcrumb, which holds their status code; other
            // throwables are not logged here.
            Sawyer.safe.recordBreadcrumb("DefaultRestPushUnregisterClient", mapOf("error-code" to "${it.code()}"))
        }

        return t.toCompletable(t is MissingRegistrationException || t.isContentNotFoundError())
    }

    private fun performUnRegistration(registrationId: String) =
        pushUnregisterApiInterface.unregister(registrationId, DEVICE_TYPE_ANDROID, buildType)
}
