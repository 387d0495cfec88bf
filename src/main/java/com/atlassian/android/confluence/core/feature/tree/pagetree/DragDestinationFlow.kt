/*
 * Wraps an upstream flow of display lists so that every emission goes through a
 * DragDestinationCollector before reaching the downstream collector.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each display list through the coordinator's drag destinations inducer.
 */
class DragDestinationFlow(private val flow: Flow<PageTreeDisplayList>, val coordinator: MultilevelPageTreeInteractionCoordinator) : Flow<PageTreeDisplayList> {
    /**
     * The collector reads the coordinator through this flow, so it sees the coordinator given
     * here.
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<PageTreeDisplayList>) = flow.collect(DragDestinationCollector(collector, this))
}
