/*
 * Diffs two SpaceListRow lists with DiffUtil. BaseDiffCallback is given one identity per row,
 * which decides whether a row counts as the same item.
 */
package com.atlassian.android.confluence.core.feature.tree.space.commonlist

import androidx.recyclerview.widget.DiffUtil
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.BaseDiffCallback

/**
 * Calculates the diff between this list and [newList]
 */
fun List<SpaceListRow>.calculateDiff(newList: List<SpaceListRow>): DiffUtil.DiffResult {
    return DiffUtil.calculateDiff(object : BaseDiffCallback<SpaceListRow>(this, newList) {
        // Headers match by title, spaces by id, and action rows by the row object itself. Two
        // headers with the same title therefore count as one item.
        override fun getIdFor(item: SpaceListRow): Any {
            return when (item) {
                is SpaceListRow.Header -> item.title
                is SpaceListRow.Space -> item.spaceListItem.id
                is SpaceListRow.Action -> item
            }
        }
    })
}
