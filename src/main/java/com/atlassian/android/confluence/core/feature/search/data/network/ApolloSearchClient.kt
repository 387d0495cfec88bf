/*
 * Contract for Confluence GraphQL search: a raw CQL query capped by a result count, or a page
 * lookup by title and space.
 */
package com.atlassian.android.confluence.core.feature.search.data.network

import com.atlassian.android.confluence.core.feature.search.SearchQuery
import io.reactivex.Single

/**
 * Searches confluence using GraphQL
 */
interface ApolloSearchClient {
    fun search(cql: String, first: Int): Single<SearchQuery.Data>

    fun findPage(title: String, spaceKey: String): Single<SearchQuery.Data>
}
