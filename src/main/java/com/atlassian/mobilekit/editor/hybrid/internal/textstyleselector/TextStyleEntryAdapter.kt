/*
 * Feeds a fixed list of text style entries to a RecyclerView, one row per entry, showing each
 * style's sample text and a check mark on the selected entry. A tap on a row hands that row's
 * bound entry to the listener passed in at construction. Selection state lives in the entries' own
 * isSelected flags, which the adapter shares with whoever built the list. markSelection moves that
 * flag and asks for only the affected rows to be rebound.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.textstyleselector

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.editor.hybrid.databinding.TextStyleEntryBinding
import com.atlassian.mobilekit.fabric.recycler.BindingViewHolder
import kotlinx.android.extensions.LayoutContainer

class TextStyleEntryAdapter(
    private val options: List<TextStyleEntry>,
    private val listener: (TextStyleEntry) -> Unit
) : RecyclerView.Adapter<TextStyleEntryAdapter.TextStyleEntryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextStyleEntryViewHolder =
        TextStyleEntryViewHolder(parent, listener)

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: TextStyleEntryViewHolder, position: Int) {
        holder.bindTo(options[position])
    }

    /**
     * Matching is by block type only, so the argument can be a fresh entry. For example, if row 2
     * was selected and the new style is in row 5, rows 2 and 5 are rebound. If no entry has that
     * style, the old selection is still cleared and nothing ends up selected.
     */
    fun markSelection(textStyleEntry: TextStyleEntry) {
        val oldSelectionPair = options.withIndex().firstOrNull { it.value.isSelected }
        oldSelectionPair?.let {
            options[it.index].isSelected = false
            notifyItemChanged(it.index)
        }
        val newSelectionPair = options.withIndex().firstOrNull { it.value.textStyle == textStyleEntry.textStyle }
        newSelectionPair?.let {
            options[it.index].isSelected = true
            notifyItemChanged(it.index)
        }
    }

    class TextStyleEntryViewHolder(parent: ViewGroup, listener: (TextStyleEntry) -> Unit) :
        BindingViewHolder<TextStyleEntry, TextStyleEntryBinding>(parent, TextStyleEntryBinding::inflate),
        LayoutContainer {

        override val containerView: View get() = itemView
        /**
         * The entry currently bound to this holder. It is null until the first bind, so a tap
         * before that does nothing.
         */
        private var textStyle: TextStyleEntry? = null

        init {
            itemView.setOnClickListener {
                textStyle?.let { listener.invoke(it) }
            }
        }

        override fun bindTo(item: TextStyleEntry) {
            textStyle = item
            updateTextStyle(item)
        }

        private fun updateTextStyle(textStyle: TextStyleEntry) {
            this.textStyle = textStyle
            textStyle.textStyle?.let {
                binding.textStyleSample.text = context.getString(it.title)
                binding.textStyleSample.setTextAppearance(it.style)
            }
            // This is set on every bind because holders are reused across rows and would otherwise
            // keep a stale check mark.
            binding.selectedCheck.isVisible = textStyle.isSelected
        }
    }
}
