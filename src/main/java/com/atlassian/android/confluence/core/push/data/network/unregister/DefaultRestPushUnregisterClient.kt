/*
 * Unregisters a device by first checking that its registration id is non-empty and then issuing
 * the DELETE with the Android os value and the fixed build value.
 */
package com.atlassian.android.confluence.core.push.data.network.unregister

import com.atlassian.android.confluence.core.common.arch.rx.toCompletable
import com.atlassian.android.confluence.core.common.error.extension.isContentNotFoundError
import io.reactivex.Completable

class DefaultRestPushUnregisterClient(
    private val pushUnregisterApiInterface: PushUnregisterApiInterface
) : RestPushUnregisterClient {

    /**
     * we pass `release` in the build param
     */
    private val buildType = "release"

    /**
     * andThen subscribes to the DELETE only after the check completes, so an empty id skips the
     * network call; onErrorResumeNext routes errors from both steps to processError.
     */
    override fun unregister(registrationId: String): Completable = registrationId.isValidRegistrationId()
        .andThen(
            pushUnregisterApiInterface.unregister(registrationId, DEVICE_TYPE_ANDROID, buildType)
        )
        .onErrorResumeNext(::processError)

    private fun String.isValidRegistrationId() = MissingRegistrationException().toCompletable(
        isNotEmpty()
    )

    /**
     * The flag is true only for the empty-id exception and content-not-found errors.
     */
    private fun processError(throwable: Throwable) =
        throwable.toCompletable(throwable is MissingRegistrationException || throwable.isContentNotFoundError())
}
