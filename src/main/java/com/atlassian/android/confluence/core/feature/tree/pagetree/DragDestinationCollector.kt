/*
 * Passes each display list through the coordinator's dragDestinationsInducer and forwards whatever
 * list the inducer returns to the wrapped collector.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import kotlinx.coroutines.flow.FlowCollector

class DragDestinationCollector(
    private val collector: FlowCollector<PageTreeDisplayList>,
    private val outer: DragDestinationFlow
) : FlowCollector<PageTreeDisplayList> {
    override suspend fun emit(value: PageTreeDisplayList) = value
        .let { outer.coordinator.dragDestinationsInducer.induceDragDestinationsIfNeeded(value) }
        .run { collector.emit(this) }
}
