/*
 * Runs Confluence searches through Apollo: each request is turned into a SearchQuery by getQuery
 * and sent by executeSearch, which returns the result as an Rx Single.
 */
package com.atlassian.android.confluence.core.feature.search.data.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.atlassian.android.confluence.core.external.graphql.rxQuery
import com.atlassian.android.confluence.core.feature.search.SearchQuery
import com.atlassian.android.confluence.core.type.ConfluenceSearchFilters
import com.atlassian.android.confluence.core.type.ConfluenceSearchSpaceFilter
import io.reactivex.Single

/**
 * Searches confluence graphql
 */
class DefaultSearchClient(private val apolloClient: ApolloClient) : ApolloSearchClient {

    /**
     * Uses the getQuery defaults, so results cover pages and blog posts with empty filters.
     */
    override fun search(cql: String, first: Int): Single<SearchQuery.Data> = executeSearch(cql.getQuery(first))

    override fun findPage(title: String, spaceKey: String): Single<SearchQuery.Data> {
        // Backslashes are escaped before quotes: title a"b becomes a\"b, whereas the reverse order
        // would turn it into a\\"b and end the quoted value early.
        val query = FIND_PAGE.format(escapeCqlValue(title), escapeCqlValue(spaceKey))
        // The space key also narrows the search as a filter, and here it is passed unescaped.
        val spaceFilter = getFiltersBySpaces(listOf(spaceKey))
        // Only the first match is requested.
        return executeSearch(query.getQuery(first = 1, filters = spaceFilter))
    }

    fun getFiltersBySpaces(spaceKeys: List<String>): ConfluenceSearchFilters {
        val spaceFilter = ConfluenceSearchSpaceFilter(spaceKeys = spaceKeys)
        return ConfluenceSearchFilters(spaces = Input.optional(spaceFilter))
    }

    private fun executeSearch(searchQuery: SearchQuery): Single<SearchQuery.Data> {
        return apolloClient.rxQuery(searchQuery)
    }
}

// Keeps backslashes and quotes inside a double-quoted CQL value
private fun escapeCqlValue(value: String): String = value.replace("\\", "\\\\").replace("\"", "\\\"")
