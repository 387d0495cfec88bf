@file:JvmName("ApolloErrorHandlingKt")

package com.atlassian.android.confluence.core.external.graphql

import com.apollographql.apollo.api.Response
import com.atlassian.android.confluence.core.common.error.AuthorizationFailedException
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.Single
import com.apollographql.apollo.api.Error as ResponseError

private const val TAG = "ApolloErrorHandling"
private const val UNAUTHORIZED_STATUS_CODE = "401"

/**
 * This Rx operator will propagate an [AuthorizationFailedException] when an unauthorized exception has
 * been embedded in the GraphQL error block.
 */
fun <T> Single<Response<T>>.failOnUnAuthorizedError(): Single<Response<T>> = map { response -> response.failOnUnAuthorizedError() }

/**
 * A utility function to check if the GraphQL response contains a 401 error inside
 * the error block.
 *
 * @return If an unauthorized error is present, then it is going to be propagated. Otherwise,
 * this utility function simply returns the original response.
 */
fun <T> Response<T>.failOnUnAuthorizedError(): Response<T> {
    // Returns the same instance. It throws only when an error carries the unauthorized status
    // code.
    if (hasErrors()) {
        propagateUnauthorizedException(errors.orEmpty())
    }

    return this
}

/**
 * When the error list has an error coded as 401 (unauthorized), then it will
 * throw a [AuthorizationFailedException].
 */
fun propagateUnauthorizedException(errors: List<ResponseError>) {
    // The exception is logged before it is thrown, so the failure is recorded even if the caller
    // swallows it.
    if (errors.findUnauthorizedError()) {
        val unauthorizedException = AuthorizationFailedException("Unauthorized exception found in GraphQL error list.")
        Sawyer.safe.e(
            TAG,
            unauthorizedException,
            "Found unauthorized status code in GraphQL error block, throwing AuthorizationFailedException."
        )

        throw unauthorizedException
    }
}

/**
 * Codes are compared as text, so any statusCode whose toString() is "401" matches. Errors without
 * extensions or statusCode are skipped.
 */
private fun List<ResponseError>.findUnauthorizedError(): Boolean = map { it.customAttributes }
    .map { attr -> attr.statusCode() }
    .any { it == UNAUTHORIZED_STATUS_CODE }

/**
 * A missing "extensions" entry gives null. A non-map value there throws ClassCastException.
 */
private fun Map<String, Any?>.statusCode(): String? = (this["extensions"] as Map<*, *>?)
    ?.get("statusCode")
    ?.toString()

/**
 * Extracts the status code coming from a GraphQL error.
 */
fun ResponseError.getStatusCode(): Int? = (customAttributes["extensions"] as Map<*, *>?)
    ?.get("statusCode")
    ?.toString()
    ?.toIntOrNull()
