// Stand-in for FlightControl's OperationResult, which is not served: the outcome of a query, paged query or
// mutation.
package com.atlassian.confluence.core.flightcontrol

sealed class OperationResult<out T> {
    data class Success<out T>(val data: T) : OperationResult<T>()

    /**
     * The exchange failed: no connection, a timeout, an unreadable answer.
     */
    data class ProtocolError(val e: Throwable) : OperationResult<Nothing>()

    /**
     * The server answered with GraphQL errors and no usable data.
     */
    data class GraphQLApplicationError(val e: Throwable) : OperationResult<Nothing>()

    /**
     * The server answered with an HTTP error status.
     */
    data class HttpApplicationError(val cause: Throwable) : OperationResult<Nothing>()
}
