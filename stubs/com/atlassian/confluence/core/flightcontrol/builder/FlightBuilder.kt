// Stand-in for FlightControl's FlightBuilder, which is not served: runs queries, paged queries and mutations
// from the network into the local cache, and streams models projected from that cache. M is the model type,
// C the cached type that it is projected from.
package com.atlassian.confluence.core.flightcontrol.builder

import com.atlassian.confluence.core.flightcontrol.CacheObserver
import com.atlassian.confluence.core.flightcontrol.CacheToModelConverter
import com.atlassian.confluence.core.flightcontrol.CacheUpdater
import com.atlassian.confluence.core.flightcontrol.MutationLocalPredicter
import com.atlassian.confluence.core.flightcontrol.MutationPostProcessor
import com.atlassian.confluence.core.flightcontrol.NetworkRequester
import com.atlassian.confluence.core.flightcontrol.OperationResult
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer
import com.atlassian.confluence.core.flightcontrol.paging.CursorUpdates
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams
import com.atlassian.confluence.core.flightcontrol.paging.PagingNetworkRequester
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

interface FlightBuilder<M, C> {

    /**
     * Every change of the cache, projected into the model; projections that are unusable are skipped.
     */
    fun observe(observer: CacheObserver<C>, converter: CacheToModelConverter<C, M>): Flow<M>

    /**
     * Requests the data, writes its normalized form to the cache and returns the data.
     */
    suspend fun <T> query(
        networkRequester: NetworkRequester<T>,
        normalizer: ResponseNormalizer<T>,
        cacheUpdater: CacheUpdater
    ): OperationResult<T>

    /**
     * As query, with the predicted objects written before the request and the post-processed ones after it.
     */
    suspend fun <T> mutation(
        networkRequester: NetworkRequester<T>,
        normalizer: ResponseNormalizer<T>,
        cacheUpdater: CacheUpdater,
        localPredicter: MutationLocalPredicter? = null,
        mutationPostProcessor: MutationPostProcessor<T>? = null
    ): OperationResult<T>

    /**
     * Requests one page, writes it to the cache and returns the whole cached list, projected, with the page's
     * cursors.
     */
    suspend fun <T> pagedQuery(
        loadParams: LoadParams,
        networkRequester: PagingNetworkRequester<T>,
        normalizer: ResponseNormalizer<T>,
        cacheUpdater: CacheUpdater,
        cachedResultProvider: CacheObserver<C>,
        converter: CacheToModelConverter<C, M>
    ): OperationResult<CursorUpdates<M>>
}

fun OperationResult<*>.exceptionOrNull(): Throwable? = when (this) {
    is OperationResult.Success -> null
    is OperationResult.ProtocolError -> e
    is OperationResult.GraphQLApplicationError -> e
    is OperationResult.HttpApplicationError -> cause
}

fun OperationResult<*>.throwIfError() {
    exceptionOrNull()?.let { throw it }
}

/**
 * Ends the flow quietly when the database under it has been closed (e.g. on logout), and passes on every other
 * error.
 */
fun <T> Flow<T>.catchDatabaseCloseExceptions(): Flow<T> = catch { error ->
    if (!error.isDatabaseClosed()) throw error
}

private fun Throwable.isDatabaseClosed(): Boolean =
    this is IllegalStateException && message?.contains("closed", ignoreCase = true) == true
