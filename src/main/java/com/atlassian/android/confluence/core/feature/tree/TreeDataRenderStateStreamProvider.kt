/*
 * Exposes RenderedState values as an Observable, so readers can follow render outcomes without
 * implementing the render callbacks.
 */
package com.atlassian.android.confluence.core.feature.tree

import io.reactivex.Observable

interface TreeDataRenderStateStreamProvider {

    fun stream(): Observable<RenderedState>
}
