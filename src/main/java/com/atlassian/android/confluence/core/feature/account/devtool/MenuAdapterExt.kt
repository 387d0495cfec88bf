/*
 * Builds a DiffUtil result between two lists of menu rows, using the row name as each row's
 * identity.
 */
@file:JvmName("MenuAdapterKt")

package com.atlassian.android.confluence.core.feature.account.devtool

import androidx.recyclerview.widget.DiffUtil
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.BaseDiffCallback

internal fun List<DevMenuItem>.calculateDiff(newList: List<DevMenuItem>) =
    object : BaseDiffCallback<DevMenuItem>(this, newList) {
        // Rows are matched by name alone, so a header and a value that share a name are treated as
        // the same item.
        override fun getIdFor(item: DevMenuItem) = when (item) {
            is DevMenuItem.Header -> item.name
            is DevMenuItem.Value -> item.name
            is DevMenuItem.RestorableToggle -> item.name
        }
    }.let(DiffUtil::calculateDiff)
