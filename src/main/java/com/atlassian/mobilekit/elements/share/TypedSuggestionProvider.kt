package com.atlassian.mobilekit.elements.share

/**
 * Supplies the suggestions for a query; null means the query failed, as opposed to no matches.
 */
interface TypedSuggestionProvider<T> {
    suspend fun querySuggestions(query: String): List<T>?
}
