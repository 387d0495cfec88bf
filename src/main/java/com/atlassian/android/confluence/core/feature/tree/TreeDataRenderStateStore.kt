/*
 * Gathers the spaces and pages render callbacks into one RenderedState held by BaseStore. Each
 * callback replaces the whole state through setState, so the stored value reflects only the latest
 * event from either list, not one value per list. The TreeScope annotation scopes the store to
 * that component's lifetime.
 */
package com.atlassian.android.confluence.core.feature.tree

import com.atlassian.android.confluence.core.common.internal.store.BaseStore
import com.atlassian.android.confluence.core.feature.tree.di.TreeScope

@TreeScope
class TreeDataRenderStateStore : BaseStore<RenderedState>(),
        TreeDataRenderStateStreamProvider,
        SpacesRenderedCallback,
        PagesRenderedCallback {

    override fun onPagesRendered() {
        setState(RenderedState.PagesRendered)
    }

    override fun onSpacesRendered() {
        setState(RenderedState.SpacesRendered)
    }

    /**
     * The error is wrapped in the state, so stream consumers get the actual Throwable and not just
     * a failure flag.
     */
    override fun onSpacesLoadingErrorRendered(error: Throwable) {
        setState(RenderedState.SpacesLoadingErrorRendered(error))
    }

    override fun onPagesLoadingErrorRendered(error: Throwable) {
        setState(RenderedState.PagesLoadingErrorRendered(error))
    }

}
