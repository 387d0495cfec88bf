/*
 * Tells DiffUtil how two avatar item lists differ: entries with the same uuid count as one item,
 * and that item is unchanged only when the two entries are equal.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import androidx.recyclerview.widget.DiffUtil

class ExtraAvatarsDiffCallback(private val newList: List<AvatarGroup.Item>, private val oldList: List<AvatarGroup.Item>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Matching on uuid lets an entry whose other fields changed show up as a content change, not
     * as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].uuid == newList[newItemPosition].uuid

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
}
