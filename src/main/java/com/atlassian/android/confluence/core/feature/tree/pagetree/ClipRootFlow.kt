package com.atlassian.android.confluence.core.feature.tree.pagetree

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each display list into a [PageTreeDisplayList], leaving out the root node when the coordinator clips it
 */
class ClipRootFlow(private val flow: Flow<InternalDisplayList>, val coordinator: MultilevelPageTreeInteractionCoordinator) : Flow<PageTreeDisplayList> {
    /**
     * The element type changes here, so steps that need InternalDisplayList fields must come
     * upstream of this flow.
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<PageTreeDisplayList>) = flow.collect(ClipRootCollector(collector, this))
}
