/*
 * Runs page tree node effects by passing the target node, and the home page ID when a home page is
 * set, to the multilevel page tree provider. A successful run emits nothing directly, and a thrown
 * failure becomes a failure event specific to that effect.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree.effect

import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.feature.tree.pagetree.MultilevelPageTreeProvider
import com.atlassian.android.confluence.core.feature.tree.pagetree.state.MultilevelPageTreeEvent
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler

class PageTreeNodeEffectHandler(
    private val multilevelPageTreeProvider: MultilevelPageTreeProvider
) : ErrorCatchingEffectHandler<PageTreeNodeEffect, MultilevelPageTreeEvent>() {

    /**
     * RetryLoadMoreChildren and LoadMoreChildren make the same provider request. They differ only
     * in the failure event that onException builds for them.
     */
    override suspend fun onHandle(effect: PageTreeNodeEffect): MultilevelPageTreeEvent? {
        when (effect) {
            is PageTreeNodeEffect.RetryLoadMoreChildren ->
                multilevelPageTreeProvider.requestMoreChildrenOf(effect.node, effect.homePage?.id)
            is PageTreeNodeEffect.LoadMoreChildren ->
                multilevelPageTreeProvider.requestMoreChildrenOf(effect.node, effect.homePage?.id)
            is PageTreeNodeEffect.ToggleNode ->
                multilevelPageTreeProvider.toggleNode(effect.node, effect.homePage?.id)
            is PageTreeNodeEffect.RetryExpandNode ->
                multilevelPageTreeProvider.expandNode(effect.node, effect.homePage?.id)
        }.exhaustive()
        // No event is emitted here; failures are mapped to events in onException.
        return null
    }

    /**
     * Each effect type maps to its own failure event, which carries the affected node and the
     * throwable.
     */
    override fun onException(t: Throwable, effect: PageTreeNodeEffect): MultilevelPageTreeEvent {
        return when (effect) {
            is PageTreeNodeEffect.RetryLoadMoreChildren ->
                MultilevelPageTreeEvent.RetryLoadMoreChildrenFailed(effect.node, t)
            is PageTreeNodeEffect.LoadMoreChildren ->
                MultilevelPageTreeEvent.LoadMoreChildrenFailed(effect.node, t)
            is PageTreeNodeEffect.ToggleNode ->
                MultilevelPageTreeEvent.ToggleNodeFailed(effect.node, t)
            is PageTreeNodeEffect.RetryExpandNode ->
                MultilevelPageTreeEvent.RetryExpandFailed(effect.node, t)
        }
    }
}
