/*
 * Runs a search through the Apollo search client and turns the response into a bounded holder of
 * result models. The response is flattened to a list, each node becomes a model, and the holder is
 * given 0, the requested limit and the actual count.
 */
package com.atlassian.android.confluence.core.feature.search.provider

import com.atlassian.android.confluence.core.common.internal.model.BoundedResultHolder
import com.atlassian.android.confluence.core.feature.search.data.network.ApolloSearchClient
import com.atlassian.android.confluence.core.feature.search.model.SearchResultModel
import com.atlassian.android.confluence.core.feature.search.model.toList
import com.atlassian.android.confluence.core.feature.search.model.toModel
import io.reactivex.Single

class DefaultSearchProvider(
    private val searchClient: ApolloSearchClient
) : SearchProvider {
    override fun search(query: String, limit: Int): Single<BoundedResultHolder<SearchResultModel>> {
        return searchClient.search(query, limit)
            .map { it.toList() }
            .map { nodes -> nodes.map { it.toModel() } }
            .map { BoundedResultHolder(it, 0, limit, it.size) }
    }
}
