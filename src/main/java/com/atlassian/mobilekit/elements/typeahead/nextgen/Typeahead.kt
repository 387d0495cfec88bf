/*
 * Public contract for the trigger-driven typeahead: providers are registered with a view strategy,
 * text changes are fed in, and the picker can be dismissed or observed. The factory function below
 * builds the coroutine-based default.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

interface Typeahead {

    fun <T, VH : RecyclerView.ViewHolder> register(
        typeaheadProvider: TypeaheadProvider<T, VH>,
        viewStrategy: TypeaheadViewStrategy,
        orientation: Orientation = Orientation.HORIZONTAL,
        onItemSelected: ((item: T, index: Int) -> Unit)? = null,
        maxItems: Int = 20
    )

    fun onTextChanged(character: Char?, text: String)
    fun dismissPicker()

    fun setOnPickerShowListener(onPickerShowListener: (() -> Unit)?)

    fun setOnPickerDismissListener(onPickerDismissListener: (() -> Unit)?)

    /**
     * Each value carries the matching LinearLayoutManager orientation constant.
     */
    enum class Orientation(val value: Int) {
        HORIZONTAL(LinearLayoutManager.HORIZONTAL),
        VERTICAL(LinearLayoutManager.VERTICAL),
    }
}

fun Typeahead(context: Context, delayMillis: Long = 200): Typeahead = DefaultTypeahead(context, delayMillis)
