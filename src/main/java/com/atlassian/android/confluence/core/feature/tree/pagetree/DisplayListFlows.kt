/*
 * Extension functions that let display-list flows be chained fluently; each wraps its receiver in
 * a dedicated Flow class and passes the coordinator where that stage needs it. Only
 * mapToCoordinatorState changes the element type, from InternalDisplayList to PageTreeDisplayList.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import kotlinx.coroutines.flow.Flow

fun Flow<InternalDisplayList>.filterPageTreeDisplayList(
    coordinator: MultilevelPageTreeInteractionCoordinator
): Flow<InternalDisplayList> = ExpandedNodeFilterFlow(this, coordinator)

fun Flow<InternalDisplayList>.mapToPageTreeDisplayList(): Flow<InternalDisplayList> = DisplayListMappingFlow(this)

fun Flow<InternalDisplayList>.mapToCoordinatorState(
    coordinator: MultilevelPageTreeInteractionCoordinator
): Flow<PageTreeDisplayList> = ClipRootFlow(this, coordinator)

fun Flow<PageTreeDisplayList>.applyDragDestinationsIfGivenEnabled(
    coordinator: MultilevelPageTreeInteractionCoordinator
): Flow<PageTreeDisplayList> = DragDestinationFlow(this, coordinator)
