/*
 * Runs Retrofit calls synchronously and turns the outcome into a Result. A 2xx response becomes
 * Success. A non-2xx response becomes a NetworkError subtype carrying the HTTP or body-supplied
 * code. IOException and RuntimeException thrown while executing become Result.Error, while other
 * throwables propagate.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.atlassian.mobilekit.model.NetworkError
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsNetworkError
import com.google.gson.Gson
import java.io.IOException
import retrofit2.Call
import retrofit2.Response

/**
 * This is plain Gson without the custom adapters and is used only to read NotificationErrorModel.
 */
private val gson = Gson()

fun <T> Call<T>.executeBlocking(): Result<T> = try {
    val result = this.execute()
    val responseCode = result.code()
    if (result.isSuccessful) {
        val body1 = result.body()
        // A successful response with no body, such as a 204, is still reported as an error because
        // a typed result is required.
        if (body1 != null) {
            Result.Success(body1)
        } else {
            NetworkError(cause = NullPointerException("RemoteResponse body is null"), code = responseCode)
        }
    } else {
        extractNetworkError(result)
    }
} catch (exception: IOException) {
    Result.Error(exception)
} catch (exception: RuntimeException) {
    Result.Error(exception)
}

fun Call<Void>.executeBlockingUnit(): Result<Unit> = try {
    val result = this.execute()
    val responseCode = result.code()
    if (result.isSuccessful) {
        Result.Success(Unit)
    } else {
        // The error body is not read here; the cause only records the HTTP code and status
        // message.
        NetworkError(runtimeException(result), responseCode)
    }
} catch (exception: IOException) {
    Result.Error(exception)
} catch (exception: RuntimeException) {
    Result.Error(exception)
}

private fun <T> runtimeException(response: Response<T>) =
    RuntimeException("HTTP ${response.code()} ${response.message()}")

@Suppress("TooGenericExceptionCaught", "TooGenericExceptionThrown")
private fun <T> extractNetworkError(response: Response<T>): NetworkError {
    val errorBody = response.errorBody()
    // The error body can be read only once, so its text is kept in this variable. An IOException
    // from reading it reaches the caller's catch.
    val errorContent = errorBody?.string()
    return if (errorBody == null || errorContent.isNullOrEmpty()) {
        val exception = RuntimeException("empty error body")
        NetworkError(cause = exception, code = response.code())
    } else if (errorBody.contentType()?.type == "application" &&
        errorBody.contentType()?.subtype == "json"
    ) {
        try {
            // A code in the body overrides the HTTP code; an HTTP 400 whose body holds a code of
            // 404 is reported as 404. A body that parses to null or fails to parse is handled by
            // the catch below.
            val notificationError = gson.fromJson(errorContent, NotificationErrorModel::class.java)
            NotificationsNetworkError(
                cause = RuntimeException(notificationError.message),
                code = notificationError.statusCode ?: response.code(),
                message = notificationError.message.orEmpty()
            )
        } catch (exception: Exception) {
            val throwable = RuntimeException("type=${errorBody.contentType()} content=$errorContent")
            NetworkError(throwable, response.code())
        }
    } else if (errorBody.contentType()?.type == "text" && errorBody.contentType()?.subtype == "plain") {
        NetworkError(RuntimeException(errorContent), response.code())
    } else {
        val throwable = RuntimeException("type=${errorBody.contentType()} content=$errorContent")
        NetworkError(throwable, response.code())
    }
}
