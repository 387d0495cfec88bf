/*
 * Bridges Retrofit's callback-based Call into suspend functions that return the module's Result
 * type. Each helper enqueues the call asynchronously and suspends until one of its callbacks
 * resumes the continuation. Responses with a 2xx status become Result.Success, other statuses
 * become NetworkError carrying the HTTP code, and transport failures become Result.Error.
 */
package com.atlassian.mobilekit.module.engagekit.remote.retrofit

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.NetworkError
import com.atlassian.mobilekit.model.Result

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * For typed calls, a 2xx response must also carry a non-null body to count as success.
 */
internal suspend fun <T> Call<T>.enqueue(): Result<T> {
    return suspendCoroutine { continuation ->
        this.enqueue(object : retrofit2.Callback<T> {
            override fun onResponse(call: Call<T>, response: retrofit2.Response<T>) {
                if (response.isSuccessful) {
                    // A 2xx response with no body, such as a 204, is reported as a NetworkError
                    // with that status code.
                    response.body()?.let {
                        continuation.resume(Result.Success(it))
                    } ?: continuation.resume(NetworkError(NullPointerException("RemoteResponse body is null"), response.code()))
                } else {
                    continuation.resume(NetworkError(response.runtimeException(), response.code()))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable?) {
                // Retrofit declares the throwable as nullable here, so a generic exception is used
                // as a fallback to keep Result.Error populated.
                val error = t ?: Exception("Something went wrong")
                Sawyer.safe.e("RetrofitExtensions", "Engagekit: error in enqueue $t")
                continuation.resume(Result.Error(error))
            }
        })
    }
}

/**
 * For Void calls the body is never read, so an empty 204 response counts as success.
 */
internal suspend fun Call<Void>.enqueueUnit(): Result<Unit> {
    return suspendCoroutine { continuation ->
        this.enqueue(
            object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if (response.isSuccessful) {
                        continuation.resume(Result.Success(Unit))
                    } else {
                        continuation.resume(NetworkError(response.runtimeException(), response.code()))
                    }
                }

                override fun onFailure(call: Call<Void>, t: Throwable?) {
                    val error = t ?: Exception("Something went wrong")
                    continuation.resume(Result.Error(error))
                }
            }
        )
    }
}

/**
 * Turns the status line into a message; for example, a 404 with message "Not Found" gives "HTTP
 * 404 Not Found".
 */
internal fun <T> Response<T>.runtimeException(): RuntimeException {
    return RuntimeException("HTTP ${this.code()} ${this.message()}")
}
