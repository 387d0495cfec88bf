/*
 * Adapts a typed suggestion provider to the multi-select view's suggestion source. Each typed
 * query is run through a debouncer, the provider's results are recorded by id and then mapped to
 * view items for the container. The id map starts from the prepopulated values, so callers can
 * resolve ids the provider never returned.
 */
package com.atlassian.mobilekit.elements.share

import com.atlassian.mobilekit.fabric.coroutines.Debouncer
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectItem
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectQueryResult
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectSuggestionContainer
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Type-safe [MultiSelectView.SuggestionDataSource].
 *
 * @param prepopulatedIdMap used to initialize the id map with values not provided by [suggestionProvider].
 */
class TypedSuggestionDataSource<T : Identifiable>(
    private val suggestionProvider: TypedSuggestionProvider<T>,
    private val mapper: (T) -> MultiSelectItem,
    private val debounceTimeoutMs: Long,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val prepopulatedIdMap: Map<String, T> = emptyMap()
) : MultiSelectView.SuggestionDataSource {

    private val debouncer = Debouncer(mainDispatcher)

    // Queries the provider after the debounce timeout and records the returned items by id
    override fun provideSuggestionsForText(text: String, suggestionContainer: MultiSelectSuggestionContainer) {
        // The query runs only through the debouncer after debounceTimeoutMs, not on this call.
        debouncer.debounce(debounceTimeoutMs) {
            val suggestions = suggestionProvider.querySuggestions(text)
            // A null result leaves both the id map and the container unchanged.
            if (suggestions != null) {
                // A later result with the same id overwrites the earlier entry, including a
                // prepopulated one.
                _idMap.putAll(suggestions.map { it.id to it })
                suggestionContainer.setSuggestions(text, MultiSelectQueryResult.items(suggestions.map(mapper)))
            }
        }
    }

    private val _idMap: MutableMap<String, T> = mutableMapOf<String, T>().apply {
        putAll(prepopulatedIdMap)
    }
    /**
     * Read-only view of the same map, so it reflects items added by later queries.
     */
    val idMap: Map<String, T> = _idMap

    /**
     * Clears the internal [Debouncer].
     */
    fun cancel() {
        // Lets the owner stop debounced work, for example when the view goes away.
        debouncer.cancel()
    }
}
