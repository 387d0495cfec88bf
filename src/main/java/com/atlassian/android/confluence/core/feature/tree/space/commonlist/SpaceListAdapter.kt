/*
 * Backs a RecyclerView of spaces with an optional create-space row in front. setRows turns each
 * SpaceListItem into a Space row that carries the click and star callbacks. buildRows then puts
 * the optional action row first, diffs the result against the rows on screen and sends the changes
 * to the adapter. Each row's type chooses which binding onCreateViewHolder inflates.
 * onBindViewHolder casts the row back to the matching subtype, so row types and holder kinds must
 * stay paired.
 */
package com.atlassian.android.confluence.core.feature.tree.space.commonlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.feature.treeviewer.R
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.RowSpaceActionBinding
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.RowSpaceHeaderBinding
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.RowSpaceItemBinding

/**
 * [RecyclerView.Adapter] that displays a list of spaces. [spaceClickAction] will be triggered for a
 * click on anything in the row but the star button, which has [spaceStarAction].
 */
class SpaceListAdapter(
    private val spaceClickAction: SpaceClickAction,
    private val spaceStarAction: SpaceStarAction,
    private val showCreateAction: Boolean = false,
    spaceCreateAction: CreateSpaceAction = {}
) : RecyclerView.Adapter<SpaceListViewHolder<*, *>>() {
    // Holds only the space rows, kept apart from the create row so each rebuild can put that row
    // back in front.
    private var spaceRows: List<SpaceListRow.Space> = listOf()
    // Built once and reused on every rebuild. Action rows are diffed by the row object itself, so
    // reusing it keeps the create row matched as unchanged from one build to the next.
    private val createRow = SpaceListRow.Action(
        R.string.action_create_space,
        R.drawable.ic_space_create,
        spaceCreateAction
    )
    // Holds the rows currently on screen. Position lookups, view types and the item count all read
    // from this list.
    private var rows: List<SpaceListRow> = listOf()

    /**
     * Sets the rows from a list of [SpaceListItem]; it does not support headers.
     */
    suspend fun setRows(
        spaces: List<SpaceListItem>,
        diffHandler: (suspend (DiffUtil.DiffResult) -> Unit)? = null
    ) {
        spaceRows = spaces.map { SpaceListRow.Space(it, spaceClickAction, spaceStarAction) }
        buildRows(diffHandler)
    }

    // Diffs against the old rows, lets the optional handler see the result first, and only then
    // notifies the adapter. For example, with showCreateAction true and two spaces, finalList
    // holds three rows with the create row at position 0.
    private suspend fun buildRows(diffHandler: (suspend (DiffUtil.DiffResult) -> Unit)? = null) {
        val finalList: List<SpaceListRow> = if (showCreateAction) listOf(createRow) + spaceRows else spaceRows
        val result = rows.calculateDiff(finalList)
        diffHandler?.invoke(result)
        result.dispatchUpdatesTo(this)
        rows = finalList
    }

    override fun getItemViewType(position: Int): Int {
        return rows[position].type
    }

    // The view type comes from the row, so any type other than 0, 1 or 2 throws here.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpaceListViewHolder<*, *> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // 0 = header, 1 = space, 2 = action
        return when (viewType) {
            0 ->
                SpaceListViewHolder.Header(RowSpaceHeaderBinding.inflate(layoutInflater, parent, false))
            1 ->
                SpaceListViewHolder.Space(RowSpaceItemBinding.inflate(layoutInflater, parent, false), spaceClickAction, spaceStarAction)
            2 ->
                SpaceListViewHolder.Action(RowSpaceActionBinding.inflate(layoutInflater, parent, false))
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    // Each cast assumes the row at this position matches the holder kind chosen from its view
    // type.
    override fun onBindViewHolder(holder: SpaceListViewHolder<*, *>, position: Int) {
        when (holder) {
            is SpaceListViewHolder.Header -> holder.bind(rows[position] as SpaceListRow.Header)
            is SpaceListViewHolder.Space -> holder.bind(rows[position] as SpaceListRow.Space)
            is SpaceListViewHolder.Action -> holder.bind(rows[position] as SpaceListRow.Action)
        }
    }

    override fun getItemCount() = rows.size
}
