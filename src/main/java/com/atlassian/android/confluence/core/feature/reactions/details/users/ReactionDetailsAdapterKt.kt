/*
 * Computes a DiffUtil result between an old and a new list of reaction users, and treats entries
 * with equal accountId as the same item. The file-level JvmName sets the name of the Java class
 * that holds this top-level function.
 */
@file:JvmName("ReactionDetailsAdapterKt")

package com.atlassian.android.confluence.core.feature.reactions.details.users

import androidx.recyclerview.widget.DiffUtil
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.BaseDiffCallback
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionUser

fun List<ReactionUser>.calculateDiff(newList: List<ReactionUser>): DiffUtil.DiffResult {
    return DiffUtil.calculateDiff(
            object : BaseDiffCallback<ReactionUser>(oldList = this@calculateDiff, newList = newList) {
                override fun getIdFor(item: ReactionUser): Any = item.accountId
            }
    )
}
