package com.atlassian.android.confluence.core.feature.tree.pagetree

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lets a display list through only when it is consumable downstream and no node is still optimistically expanded.
 */
class ExpandedNodeFilterFlow(private val flow: Flow<InternalDisplayList>, val coordinator: MultilevelPageTreeInteractionCoordinator) : Flow<InternalDisplayList> by flow {
    /**
     * Each collect wraps the downstream collector anew, so the filter reads coordinator state when
     * a list arrives.
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<InternalDisplayList>) {
        return flow.collect(ExpandedNodeFilterCollector(collector, this))
    }
}
