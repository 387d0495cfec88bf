/*
 * Forwards a wrapped external effect to an optional outside handler and always returns null, so
 * the loop receives no event from this effect.
 */
package com.atlassian.android.confluence.paging.connector.mobius.effecthandler

import com.atlassian.android.confluence.mobius.SimpleEffectHandler
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEffectHandler
import com.atlassian.android.confluence.paging.connector.mobius.PagedListEvent
import com.atlassian.android.confluence.paging.connector.mobius.PagedListInternalEffect

internal class ExtEffectHandler<T>(
    private val pagedListEffectHandler: PagedListEffectHandler?
) : SimpleEffectHandler<PagedListInternalEffect.ExtEffect, PagedListEvent<T>>() {

    override suspend fun handle(effect: PagedListInternalEffect.ExtEffect): PagedListEvent<T>? {
        // When no handler was supplied, the safe call skips forwarding and the effect is dropped.
        pagedListEffectHandler?.handle(effect.extEffect)

        // These effects don't emit any event
        return null
    }
}
