/*
 * Adapts Apollo GraphQL queries and mutations to RxJava Singles, and callback-based Apollo calls
 * to coroutines. On the Rx path, configure can adjust the built call. The call is then turned into
 * a stream, reduced to one response, passed through failOnUnAuthorizedError and unwrapped by
 * withValidData. enqueueSuspending instead suspends until the callback reports a response or a
 * failure.
 */
package com.atlassian.android.confluence.core.external.graphql

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Single
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * configure defaults to the identity, and whatever call it returns is the one that runs.
 */
fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.rxQuery(
    query: Query<D, T, V>,
    configure: (ApolloQueryCall<T>) -> ApolloQueryCall<T> = { it }
): Single<T> = query(query).let { rxQuery(configure(it)) }

/**
 * singleOrError fails the Single when the stream emits no response or more than one;
 * failOnUnAuthorizedError sees the raw Response before withValidData unwraps it.
 */
private fun <T> rxQuery(
    call: ApolloQueryCall<T>
): Single<T> = Rx2Apollo.from(call).singleOrError().failOnUnAuthorizedError().withValidData()

fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.rxMutation(
    mutation: Mutation<D, T, V>,
    configure: (ApolloMutationCall<T>) -> ApolloMutationCall<T> = { it }
): Single<T> = mutate(mutation).let {
    Rx2Apollo.from(it.let { configure(it) })
        .singleOrError()
        .failOnUnAuthorizedError()
        .withValidData()
}

/**
 * Throwing inside map turns a null payload or any reported GraphQL error into an onError carrying
 * GraphqlDataException.
 */
private fun <T> Single<Response<T>>.withValidData(): Single<T> = map {
    if (it.data() == null || it.hasErrors()) {
        throw GraphqlDataException("graphQL: data from API is null or contains errors, Operation: ${it.operation().name().name()}, Id: ${it.operation().operationId()}")
    }
    it.data()!!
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
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }
        enqueue(object : ApolloCall.Callback<T>() {
            override fun onResponse(response: Response<T>) {
                continuation.resume(response)
            }

            override fun onFailure(e: ApolloException) {
                continuation.resumeWithException(e)
            }
        })
    }
}
