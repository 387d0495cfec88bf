package com.atlassian.android.confluence.core.feature.tree.pagetree

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every page tree node of each display list to its display form via [toDisplayPageTreeNode].
 */
class DisplayListMappingFlow(private val flow: Flow<InternalDisplayList>) : Flow<InternalDisplayList> by flow {
    /**
     * Every collect runs the upstream again, so the mapping is redone for each collector.
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<InternalDisplayList>) {
        return flow.collect(DisplayListMappingCollector(collector))
    }
}
