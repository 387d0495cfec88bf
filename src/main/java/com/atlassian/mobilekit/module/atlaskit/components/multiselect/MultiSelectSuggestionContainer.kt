package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * Receives the suggestions that a data source found for a query text.
 */
interface MultiSelectSuggestionContainer {
    fun setSuggestions(queryText: String, multiSelectQueryResult: MultiSelectQueryResult)
}
