/*
 * Fetches the Firebase Cloud Messaging token as an RxJava Single, after first checking that Google
 * Play services are available. retrieveToken wraps the asynchronous token task in Single.create
 * and runs both subscription and observation on the io scheduler. Each failure is passed to the
 * emitter with tryOnError, which drops the error instead of throwing when the subscriber has
 * already been disposed. IOExceptions pass through unchanged, and every other failure is wrapped
 * in FirebaseTokenFetchFailedException. The top-level delete helpers only log success or report a
 * failure as non-fatal.
 */
package com.atlassian.android.confluence.core.push.provider

import android.app.Application
import android.content.Context

import com.atlassian.android.confluence.core.common.error.reportNonFatalError
import com.atlassian.android.confluence.core.push.FirebaseTokenFetchFailedException
import com.atlassian.android.confluence.core.push.FirebaseTokenNotAvailableException
import com.atlassian.android.confluence.core.push.PlayServiceUnavailableException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers

import java.io.IOException

internal fun Context.isGooglePlayServicesAvailable(): Boolean {
    return GoogleApiAvailability
        .getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
}

/**
 * Helper class providing FCM related components for the registration process.
 */
class FcmTokenProvider(private val application: Application) : TokenProvider {

    /**
     * The getter runs on every access, so Play services are checked again each time, and
     * PlayServiceUnavailableException is thrown instead of returning an instance.
     */
    private val firebaseMessaging: FirebaseMessaging
        get() {
            if (!application.isGooglePlayServicesAvailable()) {
                throw PlayServiceUnavailableException()
            }
            return FirebaseMessaging.getInstance()
        }

    override fun retrieveToken(): Single<String> {
        return Single.create<String> { emitter ->
            runCatching {
                // An exception thrown by the getter is caught here and sent to the subscriber as
                // an error, so it never escapes the create block.
                subscribeForFirebaseToken(firebaseMessaging, emitter)
            }.onFailure {
                emitter.tryOnError(it)
            }
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
    }

    private fun subscribeForFirebaseToken(
        firebaseMessaging: FirebaseMessaging,
        singleSource: SingleEmitter<String>
    ) {
        firebaseMessaging.token.addOnCompleteListener { task ->
            runCatching {
                // A successful task with a null or empty result still counts as a failure: the
                // throw below sends task.exception, or FirebaseTokenNotAvailableException when
                // there is none, to onFailure.
                if (task.isSuccessful && !task.result.isNullOrEmpty()) {
                    singleSource.onSuccess(task.result!!)
                } else {
                    throw task.exception ?: FirebaseTokenNotAvailableException()
                }
            }.onFailure { error ->
                when (error) {
                    is IOException -> singleSource.tryOnError(error)
                    // Any other failure is wrapped
                    else -> singleSource.tryOnError(FirebaseTokenFetchFailedException(error))
                }
            }
        }
    }
}

private const val TAG = "FcmTokenProvider"

internal fun deleteTokenSucceeded() {
    Sawyer.unsafe.i(TAG, "Delete token succeeded:")
}

fun deleteTokenFailed(throwable: Throwable) {
    reportNonFatalError(throwable)
}
