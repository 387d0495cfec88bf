/*
 * Feeds suggested spaces into a RecyclerView. setItems replaces the whole list and redraws every
 * row, each new view holder is handed the current click listener, and binding passes the item at
 * that position to its holder.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.confluence.core.feature.onboarding.R
import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.SuggestedSpace

internal class SuggestedSpacesAdapter : RecyclerView.Adapter<SuggestedSpacesItemViewHolder>() {

    private val suggestedSpaces: MutableList<SuggestedSpace> = mutableListOf()
    private var favAndWatchStatusClickListener: ((SuggestedSpace) -> Unit)? = null

    /**
     * Copies the incoming list, then sorts it by relevance in ascending order, so relevances 3, 1,
     * 2 show as 1, 2, 3. A list of zero or one item skips the sort, and notifyDataSetChanged
     * rebinds every row.
     */
    fun setItems(suggestedSpaces: List<SuggestedSpace>) {
        this.suggestedSpaces.clear()
        this.suggestedSpaces.addAll(suggestedSpaces)
        if (this.suggestedSpaces.size > 1) {
            this.suggestedSpaces.sortBy {
                it.relevance
            }
        }
        notifyDataSetChanged()
    }

    fun setFavAndWatchStatusClickListener(listener: (SuggestedSpace) -> Unit) {
        favAndWatchStatusClickListener = listener
    }

    /**
     * The listener is read here, when a holder is created, so it must be set before the list first
     * creates holders. A listener set later reaches only the holders created after that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestedSpacesItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.suggested_spaces_list_item, parent, false)
        return SuggestedSpacesItemViewHolder(
            itemView,
            favAndWatchStatusClickListener
        )
    }

    override fun getItemCount(): Int {
        return suggestedSpaces.size
    }

    override fun onBindViewHolder(holder: SuggestedSpacesItemViewHolder, position: Int) {
        holder.bindItem(suggestedSpaces[position])
    }
}
