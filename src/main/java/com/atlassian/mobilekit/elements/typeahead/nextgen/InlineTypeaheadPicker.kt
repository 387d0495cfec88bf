/*
 * Picker variant that shows its list inside the container supplied by the inline view strategy.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class InlineTypeaheadPicker<T, VH : RecyclerView.ViewHolder>(
    context: Context,
    provider: TypeaheadProvider<T, VH>,
    viewStrategy: TypeaheadViewStrategy.InlineViewStrategy,
    orientation: Typeahead.Orientation,
    onItemSelected: ((item: T, index: Int) -> Unit)?,
    maxItems: Int,
    session: Session
) : TypeaheadPicker<T, VH>(context, provider, orientation, onItemSelected, maxItems, session) {

    private val container = viewStrategy.container

    override fun onSetup() {
        // Clearing the container first means the list replaces anything it already held.
        container.removeAllViews()
        container.addView(recyclerView)
    }
}
