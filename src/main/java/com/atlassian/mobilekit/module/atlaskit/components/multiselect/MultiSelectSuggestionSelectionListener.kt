package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * Told when the user picks one of the suggested items.
 */
interface MultiSelectSuggestionSelectionListener {
    fun onSuggestionSelected(suggestionSelected: MultiSelectItem)
}
