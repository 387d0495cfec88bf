// Stand-in for FlightControl's builder implementation, which is not served: see FlightBuilder.
package com.atlassian.confluence.core.flightcontrol.builder

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.exception.ApolloHttpException
import com.atlassian.android.confluence.core.common.error.AuthorizationFailedException
import com.atlassian.android.confluence.core.common.exception.GraphqlDataException
import com.atlassian.android.confluence.core.external.graphql.getStatusCode
import com.atlassian.confluence.core.flightcontrol.CacheObserver
import com.atlassian.confluence.core.flightcontrol.CacheToModelConverter
import com.atlassian.confluence.core.flightcontrol.CacheUpdater
import com.atlassian.confluence.core.flightcontrol.MutationLocalPredicter
import com.atlassian.confluence.core.flightcontrol.MutationPostProcessor
import com.atlassian.confluence.core.flightcontrol.NetworkRequester
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.OperationResult
import com.atlassian.confluence.core.flightcontrol.ProjectionResult
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer
import com.atlassian.confluence.core.flightcontrol.paging.CursorUpdates
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.PagingNetworkRequester
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform

private const val UNAUTHORIZED = 401

internal class DefaultFlightBuilder<M, C>(
    private val onFailure: (Throwable) -> Unit
) : FlightBuilder<M, C> {

    override fun observe(observer: CacheObserver<C>, converter: CacheToModelConverter<C, M>): Flow<M> =
        observer.observeCacheChanges()
            .transform { cacheData ->
                if (cacheData != null) {
                    val result = converter.convert(cacheData)
                    if (result is ProjectionResult.Usable) emit(result.model)
                }
            }
            .catchDatabaseCloseExceptions()

    override suspend fun <T> query(
        networkRequester: NetworkRequester<T>,
        normalizer: ResponseNormalizer<T>,
        cacheUpdater: CacheUpdater
    ): OperationResult<T> = fetch(normalizer, cacheUpdater, { it }) {
        networkRequester.requestFromNetwork(emptyList())
    }

    override suspend fun <T> mutation(
        networkRequester: NetworkRequester<T>,
        normalizer: ResponseNormalizer<T>,
        cacheUpdater: CacheUpdater,
        localPredicter: MutationLocalPredicter?,
        mutationPostProcessor: MutationPostProcessor<T>?
    ): OperationResult<T> {
        localPredicter?.predict()?.filterNotNull()?.let { predicted ->
            if (predicted.isNotEmpty()) cacheUpdater.updateCache(predicted, emptyList())
        }
        val result = query(networkRequester, normalizer, cacheUpdater)
        mutationPostProcessor?.postProcess(result)?.filterNotNull()?.let { processed ->
            if (processed.isNotEmpty()) cacheUpdater.updateCache(processed, emptyList())
        }
        return result
    }

    override suspend fun <T> pagedQuery(
        loadParams: LoadParams,
        networkRequester: PagingNetworkRequester<T>,
        normalizer: ResponseNormalizer<T>,
        cacheUpdater: CacheUpdater,
        cachedResultProvider: CacheObserver<C>,
        converter: CacheToModelConverter<C, M>
    ): OperationResult<CursorUpdates<M>> {
        val page = fetch(normalizer, cacheUpdater, { it.item }) {
            networkRequester.requestPageFromNetwork(loadParams)
        }
        val updates = when (page) {
            is OperationResult.Success -> page.data
            is OperationResult.ProtocolError -> return page
            is OperationResult.GraphQLApplicationError -> return page
            is OperationResult.HttpApplicationError -> return page
        }
        // The list shown is everything cached, read back after the page was written.
        val cached = cachedResultProvider.observeCacheChanges().first()
        val projection = cached?.let { converter.convert(it) }
        return if (projection is ProjectionResult.Usable) {
            OperationResult.Success(
                CursorUpdates(projection.model, updates.appendCursor, updates.prependCursor)
            )
        } else {
            OperationResult.GraphQLApplicationError(
                GraphqlDataException("The loaded page could not be read back from the cache")
            )
        }
    }

    /**
     * Runs the request; data is normalized (through [normalized], which picks what the normalizer takes) and
     * written to the cache with the answer's errors. An answer without data is a failure.
     */
    private suspend fun <R, T> fetch(
        normalizer: ResponseNormalizer<T>,
        cacheUpdater: CacheUpdater,
        normalized: (R) -> T,
        request: suspend () -> NetworkResponse<R>
    ): OperationResult<R> {
        val response = try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return failure(e)
        }
        val data = response.data ?: return failure(response.errors.toException())
        cacheUpdater.updateCache(normalizer.normalize(normalized(data), "", 0), response.errors)
        return OperationResult.Success(data)
    }

    private fun failure(e: Throwable): OperationResult<Nothing> {
        onFailure(e)
        return when (e) {
            is ApolloHttpException -> OperationResult.HttpApplicationError(e)
            is AuthorizationFailedException, is GraphqlDataException -> OperationResult.GraphQLApplicationError(e)
            else -> OperationResult.ProtocolError(e)
        }
    }

    private fun List<Error>.toException(): Throwable = when {
        any { it.getStatusCode() == UNAUTHORIZED } ->
            AuthorizationFailedException("Unauthorized exception found in GraphQL error list.")
        isEmpty() -> GraphqlDataException("The response holds no data")
        else -> GraphqlDataException(joinToString { it.message }, this)
    }
}
