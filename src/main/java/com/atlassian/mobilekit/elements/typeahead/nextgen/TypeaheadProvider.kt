/*
 * Contract the picker depends on: asynchronous result-returning queries with cancellation, its
 * adapter, an optional analytics tracker, an optional trigger character, and a click hook.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import androidx.recyclerview.widget.RecyclerView

interface TypeaheadProvider<T, VH : RecyclerView.ViewHolder> {
    fun getListByQuery(query: String, callback: (Result<List<T>>) -> Unit)
    fun createTypeaheadAdapter(): TypeaheadAdapter<T, VH>
    fun analyticsTracker(): TypeaheadAnalyticsTracker<T>?
    fun cancelAllRequests()
    fun trigger(): Char?
    fun onItemClicked(item: T, position: Int)
}
