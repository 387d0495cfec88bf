/*
 * Fetches the Firebase Cloud Messaging token on the injected IO dispatcher, after first checking
 * Google Play services availability. The outcome is wrapped in a FirebaseTokenResult:
 * GooglePlayServicesUnavailable, FCMToken or UnknownExceptionWhileLoadingToken. Callers can
 * therefore branch on a value instead of catching. loadToken bridges the callback-based
 * FirebaseMessaging token task into a suspending call.
 */
package com.atlassian.android.confluence.core.push.provider

import android.app.Application

import com.atlassian.android.confluence.core.di.rx.qualifier.Io
import com.atlassian.android.confluence.core.push.FirebaseTokenNotAvailableException
import com.google.firebase.messaging.FirebaseMessaging

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class DefaultFirebaseTokenProvider(
    private val application: Application,
    @Io private val dispatcher: CoroutineDispatcher
) : FirebaseTokenProvider {

    override suspend fun retrieveToken(): FirebaseTokenResult = withContext(dispatcher) {
        when (val result = application.checkIfGooglePlayServicesAvailable()) {
            is Unavailable -> GooglePlayServicesUnavailable(result)
            Available -> {
                try {
                    val token = loadToken()
                    FCMToken(token)
                } catch (ex: Exception) {
                    // Rethrow cancellation so the coroutine is actually cancelled rather than
                    // reported as a failed token load.
                    if (ex is CancellationException) {
                        throw ex
                    }
                    UnknownExceptionWhileLoadingToken(ex)
                }
            }
        }
    }

    private suspend fun loadToken(): String {
        return suspendCancellableCoroutine { continuation ->
            val firebaseInstance = FirebaseMessaging.getInstance()
            firebaseInstance.token.addOnCompleteListener { task ->
                when {
                    task.isSuccessful -> {
                        val result = task.result
                        // Only a non-null, non-blank token may resume the coroutine.
                        require(!result.isNullOrBlank())
                        continuation.resume(result)
                    }
                    else -> {
                        // A failed task that carries no exception still resumes with
                        // FirebaseTokenNotAvailableException. retrieveToken then wraps it as
                        // UnknownExceptionWhileLoadingToken.
                        val ex = task.exception ?: FirebaseTokenNotAvailableException()
                        continuation.resumeWithException(ex)
                    }
                }
            }
        }
    }
}
