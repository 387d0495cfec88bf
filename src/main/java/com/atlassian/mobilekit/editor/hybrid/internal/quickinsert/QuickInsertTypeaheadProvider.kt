/*
 * Supplies quick insert suggestions to the typeahead when the user types a slash. The items come
 * from the editor bridge's current quickInsertItems list. Each query returns the whole list
 * unfiltered. The items are rendered by QuickInsertTypeaheadAdapter rows.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.quickinsert

import com.atlassian.mobilekit.editor.hybrid.internal.bridge.TypeaheadEditorBridge
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAdapter
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAnalyticsTracker
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

internal class QuickInsertTypeaheadProvider(
    private val typeaheadEditorBridge: TypeaheadEditorBridge
) : TypeaheadProvider<QuickInsertItem, QuickInsertViewHolder>, CoroutineScope {

    /**
     * The coroutine scope is bound to the main dispatcher.
     */
    override val coroutineContext: MainCoroutineDispatcher = Dispatchers.Main

    /**
     * A slash typed in the editor opens this typeahead.
     */
    override fun trigger(): Char? = '/'

    override fun getListByQuery(query: String, callback: (Result<List<QuickInsertItem>>) -> Unit) {
        // The query is not used; all quick insert items from the editor are returned
        val result = typeaheadEditorBridge.quickInsertItems ?: emptyList()
        // The callback runs synchronously on the caller's thread before this method returns.
        callback.invoke(Result.success(result))
    }

    override fun cancelAllRequests() {
        // Nothing to cancel
    }

    /**
     * A fresh adapter is built on each call.
     */
    override fun createTypeaheadAdapter(): TypeaheadAdapter<QuickInsertItem, QuickInsertViewHolder> {
        return QuickInsertTypeaheadAdapter()
    }

    /**
     * Returning null means no analytics are recorded for this typeahead.
     */
    override fun analyticsTracker(): TypeaheadAnalyticsTracker<QuickInsertItem>? {
        return null
    }

    override fun onItemClicked(item: QuickInsertItem, position: Int) {
    }
}
