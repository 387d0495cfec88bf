/*
 * Adapts Apollo GraphQL calls to RxJava Singles and to coroutines, and turns a Response into its
 * data or a GraphqlDataException. Queries and mutations go through Rx2Apollo.from, singleOrError,
 * failOnUnAuthorizedError and then the private withValidData, in that order. The private
 * withValidData fails on null data or on any errors. The public withValidData overloads are looser
 * and throw only when the data (or the block's result) is null. enqueueSuspending bridges Apollo's
 * callback API to a suspend function and ties cancellation in both directions.
 */
package com.atlassian.android.confluence.core.external.graphql

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.rx2.Rx2Apollo
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import io.reactivex.Single
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * configure can adjust the ApolloQueryCall before it is wrapped; the default lambda returns the
 * call unchanged.
 */
fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.rxQuery(
    query: Query<D, T, V>,
    configure: ApolloQueryCall<T>.() -> ApolloQueryCall<T> = { this },
): Single<T> = this.query(query).configure().rxQuery()


/**
 * singleOrError makes the Single fail if the call emits no response or more than one.
 */
private fun <T> ApolloQueryCall<T>.rxQuery() = Rx2Apollo
    .from(this)
    .singleOrError()
    .failOnUnAuthorizedError()
    .withValidData()

/**
 * Builds the same pipeline as rxQuery, inline, for mutations.
 */
fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.rxMutation(
    mutation: Mutation<D, T, V>,
    configure: ApolloMutationCall<T>.() -> ApolloMutationCall<T> = { this },
): Single<T> = Rx2Apollo.from(this.mutate(mutation).configure())
    .singleOrError()
    .failOnUnAuthorizedError()
    .withValidData()

/**
 * Stricter than the public overloads: a response that has data but also a non-empty error list
 * still fails.
 */
private fun <T> Single<Response<T>>.withValidData(): Single<T> {
    return this.map { response ->
        if (response.data == null || response.hasErrors()) {
            throw GraphqlDataException(
                "graphQL: data from API is null or contains errors, Operation: ${response
                    .operation()
                    .name()
                    .name()}, " +
                    "Id: ${response.operation().operationId()}",
                response.errors ?: emptyList()
            )
        }

        // The non-null assertion cannot fail here, because null data was rejected just above.
        response.data!!
    }
}

// Returns the data whenever it is present; only missing data throws.
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
fun <T : Any> Response<T?>.withValidData(): T {
    // A missing error list becomes an empty list in the exception.
    return this.data
        ?: throw GraphqlDataException(
            "graphQL: data from API is null or contains errors, Operation: ${this
                .operation()
                .name()
                .name()}, " +
                "Id: ${this.operation().operationId()}",
            this.errors ?: emptyList()
        )
}

/**
 * block receives the data and the errors, with null errors passed as an empty list. A null result
 * from block throws the same exception as null data.
 */
@Suppress("USELESS_CAST")
inline fun <reified T : Any, R : Any> Response<T>.withValidData(
    block: (data: T, error: List<Error>) -> R?
): R {
    return (
            this.data?.let { data -> block(data, this.errors ?: emptyList()) }
                ?: throw GraphqlDataException(
                    "graphQL: data from API is null or contains errors, Operation: ${this
                        .operation()
                        .name()
                        .name()}, " +
                            "Id: ${this.operation().operationId()}",
                    this.errors ?: emptyList()
                )
            )
}

/**
 * Execute the call asynchronously with a [ApolloCall.Callback].
 *
 * See [ApolloCall.enqueue]
 *
 * @throws [CancellationException] if the [Job] of [CoroutineContext] is cancelled.
 * @throws other exceptions as [ApolloException]
 */
suspend fun <T> ApolloCall<T>.enqueueSuspending(): Response<T> {
    // Suspends until Apollo invokes exactly one of the callbacks below.
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            // Cancelling the coroutine also cancels the in-flight Apollo call.
            cancel()
        }
        enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                continuation.resume(response)
            }

            override fun onFailure(e: ApolloException) {
                // An Apollo failure is rethrown at the suspension point.
                continuation.resumeWithException(e)
            }
        })
    }
}
