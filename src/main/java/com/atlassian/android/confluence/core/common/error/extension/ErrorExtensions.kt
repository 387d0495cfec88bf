/*
 * Sorts throwables from Retrofit, Apollo, the authentication library, SQLite and the JVM into
 * categories by type and, where there is one, the HTTP code or library error type. Each predicate
 * is a pure check with no shared state, and they can overlap: a ValidationError of type
 * WRONG_CREDENTIALS passes both isPermissionError and isLogoutError. isNetworkError builds on the
 * connectivity and timeout checks, while toAuthenticationErrorSource and getErrorCode map a
 * throwable to one value.
 */
package com.atlassian.android.confluence.core.common.error.extension

import android.database.sqlite.SQLiteException

import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.atlassian.android.confluence.core.common.error.AuthorizationFailedException
import com.atlassian.android.confluence.core.common.error.CallSiteThrowable
import com.atlassian.android.confluence.core.common.error.ErrorCodes
import com.atlassian.android.confluence.core.common.error.auth.AuthenticationErrorSource
import com.atlassian.android.confluence.core.common.error.auth.NonFatalAuthenticationError
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.common.exception.NetworkException
import com.atlassian.android.confluence.core.common.exception.statusCode
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.ValidationError

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

import javax.net.ssl.SSLHandshakeException

import retrofit2.HttpException

/**
 * Looks up to two causes down, but only for UnknownHostException; a ConnectException counts only
 * at the top level, so one wrapped once returns false.
 */
fun Throwable.isNoConnectivityError(): Boolean {
    return this is UnknownHostException ||
            this is ConnectException ||
            cause is UnknownHostException ||
            // Also check two levels down the cause chain
            cause?.cause is UnknownHostException ||
            (this is ValidationError && errorType == ValidationError.Type.NO_CONNECTIVITY) ||
            (this is TokenError && errorType == TokenError.Type.NO_CONNECTIVITY)
}

/**
 * SocketTimeoutException counts only at the top, while TimeoutException is found up to two levels
 * down, e.g. an exception whose cause's cause is a TimeoutException returns true.
 */
fun Throwable.isTimeoutError(): Boolean {
    return this is SocketTimeoutException ||
            this is TimeoutException ||
            cause is TimeoutException ||
            // Also check two levels down the cause chain
            cause?.cause is TimeoutException ||
            (this is ValidationError && errorType == ValidationError.Type.TIMEOUT) ||
            (this is TokenError && errorType == TokenError.Type.TIMEOUT)
}

/**
 * NonFatalAuthenticationError is an IOException wrapping an auth failure; it counts here, and
 * since isLogoutError checks only the outer type, a wrapped unauthorized error is not treated as a
 * logout.
 */
fun Throwable.isNetworkError(): Boolean {
    return isNoConnectivityError() ||
            isTimeoutError() ||
            this is ApolloNetworkException ||
            this is SSLHandshakeException ||
            this is NonFatalAuthenticationError ||
            (this is TokenError && errorType == TokenError.Type.IO_ERROR)
}

fun Throwable.isHttpError() = (this is HttpException) || (this is ApolloHttpException)

/**
 * Checks HttpException and ApolloHttpException codes but not NetworkException; wrong credentials
 * from the authentication library also count.
 */
fun Throwable.isPermissionError() = (this is HttpException && code() == ErrorCodes.HTTP_FORBIDDEN) ||
        (this is ApolloHttpException && code() == ErrorCodes.HTTP_FORBIDDEN) ||
        (this is ValidationError && errorType == ValidationError.Type.WRONG_CREDENTIALS)

fun Throwable.isTooManyRequestsError() = (this is HttpException && code() == ErrorCodes.HTTP_TOO_MANY_REQUESTS) ||
        (this is ApolloHttpException && code() == ErrorCodes.HTTP_TOO_MANY_REQUESTS) ||
        (this is NetworkException && code() == ErrorCodes.HTTP_TOO_MANY_REQUESTS) ||
        (this is ValidationError && errorType == ValidationError.Type.TOO_MANY_REQUESTS)

fun Throwable.isConflictError() = (this is HttpException && code() == ErrorCodes.HTTP_CONFLICT) ||
        (this is ApolloHttpException && code() == ErrorCodes.HTTP_CONFLICT)

fun Throwable.isBadRequest() = (this is HttpException && code() == ErrorCodes.HTTP_BAD_REQUEST) ||
        (this is ApolloHttpException && code() == ErrorCodes.HTTP_BAD_REQUEST) ||
        (this is ValidationError && errorType == ValidationError.Type.BAD_REQUEST) ||
        (this is TokenError && errorType == TokenError.Type.BAD_REQUEST)

/**
 * True for an unauthorized code from any of the three HTTP-style exception types, for
 * AuthorizationFailedException, or for a ValidationError with invalid OAuth tokens or wrong
 * credentials; TokenError never matches.
 */
fun Throwable.isLogoutError(): Boolean {
    return ((this is HttpException && code() == ErrorCodes.HTTP_UNAUTHORIZED) ||
            (this is ApolloHttpException && code() == ErrorCodes.HTTP_UNAUTHORIZED) ||
            (this is NetworkException && code() == ErrorCodes.HTTP_UNAUTHORIZED) ||
            this is AuthorizationFailedException)
            || (
            (this is ValidationError) &&
                    ((errorType == ValidationError.Type.INVALID_OAUTH_TOKENS) ||
                            errorType == ValidationError.Type.WRONG_CREDENTIALS))
}

fun Throwable.isContentNotFoundError() = (this is HttpException && code() == ErrorCodes.HTTP_CONTENT_NOT_FOUND) ||
        (this is ApolloHttpException && code() == ErrorCodes.HTTP_CONTENT_NOT_FOUND)

fun Throwable.isSqlError() = this is SQLiteException

// Matches by simple class name rather than by type
fun Throwable.isGraphQLDataException() = this::class.simpleName == "GraphqlDataException"

fun Throwable.isCallSiteThrowable() = this is CallSiteThrowable

/**
 * Only the throwable's own type is checked, so a RuntimeException caused by a NullPointerException
 * returns false.
 */
fun Throwable.isStandardRuntimeError() = this is IndexOutOfBoundsException ||
        this is UnsupportedOperationException ||
        this is ArithmeticException ||
        this is NumberFormatException ||
        this is ClassCastException ||
        this is AssertionError ||
        this is NoSuchElementException ||
        this is NullPointerException ||
        this is CancellationException ||
        this is CancellationException

/**
 * Branches are tried in order: AuthorizationFailedException maps to the GraphQL query source, an
 * Apollo HTTP error to the operation source, and Retrofit or NetworkException errors to the REST
 * source.
 */
fun Throwable.toAuthenticationErrorSource() = when (this) {
    is AuthorizationFailedException -> AuthenticationErrorSource.GraphQLAuthenticationError.Query
    is ApolloHttpException -> AuthenticationErrorSource.GraphQLAuthenticationError.Operation
    is NetworkException -> AuthenticationErrorSource.RestAuthenticationError
    is HttpException -> AuthenticationErrorSource.RestAuthenticationError
    else -> AuthenticationErrorSource.UnknownAuthenticationError
}

/**
 * Returns the real status code for the HTTP-style exceptions and, via statusCode(), for
 * GraphqlDataException; other listed types get a fixed ErrorCodes constant, and TimeoutException,
 * ConnectException or anything unlisted get UNKNOWN_ERROR, with causes never inspected.
 */
fun Throwable.getErrorCode(): Int {
    return when (this) {
        is HttpException -> code()
        is ApolloHttpException -> code()
        is NetworkException -> code()
        is SocketTimeoutException -> ErrorCodes.SOCKET_TIMEOUT_EXCEPTION
        is UnknownHostException -> ErrorCodes.UNKNOWN_HOST_EXCEPTION
        is ApolloNetworkException -> ErrorCodes.APOLLO_NETWORK_EXCEPTION
        is AuthorizationFailedException -> ErrorCodes.AUTHORIZATION_FAILED_EXCEPTION
        is SSLHandshakeException -> ErrorCodes.SSL_HANDSHAKE_EXCEPTION
        is SQLiteException -> ErrorCodes.SQLITE_EXCEPTION
        is GraphqlDataException -> statusCode()
        else -> ErrorCodes.UNKNOWN_ERROR
    }
}
