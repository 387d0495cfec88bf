/*
 * Rebuilds each incoming display list as a PageTreeDisplayList carrying the coordinator's home
 * page and the list's drag-destination flag, dropping the first entry when the coordinator clips
 * the root.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import kotlinx.coroutines.flow.FlowCollector

class ClipRootCollector(
    private val collector: FlowCollector<PageTreeDisplayList>,
    private val outer: ClipRootFlow
) : FlowCollector<InternalDisplayList> {
    override suspend fun emit(value: InternalDisplayList) = value.let {
        when {
            // An empty list is never clipped and passes through as it is.
            outer.coordinator.clipRootFromDisplayList && value.list.isNotEmpty() -> {
                // A one-entry list becomes empty; a three-entry list keeps its last two entries.
                if (value.list.size > 1) {
                    PageTreeDisplayList(value.list.subList(1, value.list.size), homePage = outer.coordinator.homePage, dragDestinationsEnabled = value.dragDestinationsEnabled)
                } else {
                    PageTreeDisplayList(emptyList(), homePage = outer.coordinator.homePage, dragDestinationsEnabled = value.dragDestinationsEnabled)
                }
            }
            else -> PageTreeDisplayList(value.list, homePage = outer.coordinator.homePage, dragDestinationsEnabled = value.dragDestinationsEnabled)
        }
    }.run { collector.emit(this) }
}
