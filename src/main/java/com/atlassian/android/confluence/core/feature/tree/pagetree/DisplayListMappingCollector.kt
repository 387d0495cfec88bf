/*
 * Converts every PageTreeNode in each incoming display list to its display form, leaving other
 * entries untouched, and forwards a copy with all other fields unchanged to the wrapped collector.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.tree.pagetree.state.PageTreeNode
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.toDisplayPageTreeNode

import kotlinx.coroutines.flow.FlowCollector

class DisplayListMappingCollector(private val collector: FlowCollector<InternalDisplayList>) : FlowCollector<InternalDisplayList> {
    override suspend fun emit(value: InternalDisplayList) =
        value.copy(list = value.list.map { if (it is PageTreeNode) it.toDisplayPageTreeNode() else it })
            .run { collector.emit(this) }
}
