/*
 * Logs every display list it receives. It forwards a list only when the list is marked
 * downstream-consumable and none of the coordinator's optimisticallyExpandedNodes still holds
 * OptimisticallyExpanded children. Otherwise it drops the list, and an empty node set never
 * blocks.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.feature.tree.pagetree.state.NodeChildren
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import kotlinx.coroutines.flow.FlowCollector

class ExpandedNodeFilterCollector(
    private val collector: FlowCollector<InternalDisplayList>,
    private val outer: ExpandedNodeFilterFlow
) : FlowCollector<InternalDisplayList> {
    override suspend fun emit(value: InternalDisplayList) =
        value.also { Sawyer.safe.d("MultilevelPageTreeInteractionCoordinator", "received new display list $it") }
            .run { downStreamConsumable && outer.coordinator.optimisticallyExpandedNodes.none { it.children is NodeChildren.OptimisticallyExpanded } }
            .run { if (this) collector.emit(value) }
}
