/*
 * Shows the main spaces list in a RecyclerView as one flat sequence: the starred header and its
 * spaces, the recent header and its spaces, then a fixed view-all action row. Callers pass new
 * data to the public setRows, which rebuilds the headers with fresh section sizes and flattens
 * everything in buildRows. The private setRows then diffs the new list against the old one to
 * drive the adapter updates. Holders are created by view type and bound by casting the row at the
 * same position.
 */
package com.atlassian.android.confluence.core.feature.tree.space.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListItem
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListRow
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.SpaceListViewHolder
import com.atlassian.android.confluence.core.feature.tree.space.commonlist.calculateDiff
import com.atlassian.android.confluence.core.feature.treeviewer.R
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.RowSpaceActionBinding
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.RowSpaceHeaderBinding
import com.atlassian.android.confluence.core.feature.treeviewer.databinding.RowSpaceItemBinding

class SpaceListMainAdapter(
    starredSeeAllAction: () -> Unit,
    recentSeeAllAction: () -> Unit,
    viewAllSpacesAction: () -> Unit,
    private val spaceClickAction: (SpaceListItem) -> Unit,
    private val spaceStarAction: (SpaceListItem) -> Unit
) : RecyclerView.Adapter<SpaceListViewHolder<*, *>>() {

    /**
     * The header is replaced through copy on each update rather than mutated, so the diff sees the
     * new sectionSize. The size stays 0 until data arrives.
     */
    private var starredHeader = SpaceListRow.Header(
        title = R.string.spaces_starred_header,
        sectionSize = 0,
        emptyText = R.string.spaces_starred_empty,
        contentDescription = R.string.cd_spaces_starred_see_all,
        seeAllAction = starredSeeAllAction
    )
    private var starredRows: List<SpaceListRow.Space> = emptyList()

    private var recentHeader = SpaceListRow.Header(
        title = R.string.spaces_recent_header,
        sectionSize = 0,
        emptyText = R.string.spaces_recent_empty,
        contentDescription = R.string.cd_spaces_recents_see_all,
        seeAllAction = recentSeeAllAction
    )
    private var recentRows: List<SpaceListRow.Space> = emptyList()

    private val viewAllSpacesRow = SpaceListRow.Action(
        actionString = R.string.spaces_view_all,
        icon = R.drawable.ic_spaces_view_all,
        action = viewAllSpacesAction
    )

    private var rows: List<SpaceListRow> = emptyList()

    /**
     * Example: two starred spaces and no recent spaces give five rows: the starred header with
     * sectionSize 2, the two spaces, the recent header with sectionSize 0, then the view-all row.
     */
    fun setRows(starred: List<SpaceListItem>, recent: List<SpaceListItem>) {
        starredRows = starred.map { SpaceListRow.Space(it, spaceClickAction, spaceStarAction) }
        starredHeader = starredHeader.copy(sectionSize = starredRows.size)

        recentRows = recent.map { SpaceListRow.Space(it, spaceClickAction, spaceStarAction) }
        recentHeader = recentHeader.copy(sectionSize = recentRows.size)

        buildRows()
    }

    /**
     * The order of this list sets the on-screen order, and each header sits directly before its
     * own section.
     */
    private fun buildRows() {
        setRows(
            listOf(
                listOf(starredHeader),
                starredRows,
                listOf(recentHeader),
                recentRows,
                listOf(viewAllSpacesRow)
            ).flatten()
        )
    }

    private fun setRows(value: List<SpaceListRow>) {
        // The diff is taken against the old rows before they are replaced. Rows must already hold
        // the new list when updates are dispatched, because the adapter reads positions from it.
        val result = rows.calculateDiff(value)
        rows = value
        result.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int = rows[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpaceListViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // These view type numbers must match the type values the rows report, or creation
            // throws for an unknown type.
            0 -> SpaceListViewHolder.Header(RowSpaceHeaderBinding.inflate(inflater, parent, false))
            1 -> SpaceListViewHolder.Space(
                RowSpaceItemBinding.inflate(
                    inflater,
                    parent,
                    false
                ), spaceClickAction, spaceStarAction
            )
            2 -> SpaceListViewHolder.Action(
                RowSpaceActionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    /**
     * Each cast assumes the row at this position has the type that produced this holder in
     * onCreateViewHolder. A mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: SpaceListViewHolder<*, *>, position: Int) {
        when (holder) {
            is SpaceListViewHolder.Header -> holder.bind(rows[position] as SpaceListRow.Header)
            is SpaceListViewHolder.Space -> holder.bind(rows[position] as SpaceListRow.Space)
            is SpaceListViewHolder.Action -> holder.bind(rows[position] as SpaceListRow.Action)
        }
    }

    override fun getItemCount(): Int = rows.size
}
