package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * Shows the suggested items, grouped, and reports the one the user picks to its selection listener.
 */
interface MultiSelectSuggestionsAdapter {
    fun onSuggestionsUpdated(groups: List<MultiSelectGroup>)

    fun setSelectionListener(listener: MultiSelectSuggestionSelectionListener)
}
