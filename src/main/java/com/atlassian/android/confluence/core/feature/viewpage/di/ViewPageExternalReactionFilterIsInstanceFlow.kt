/*
 * Wraps an untyped upstream flow so that each collection sends values through
 * ViewPageExternalReactionFilterIsInstanceCollector, which yields only EmojiPicked results, typed
 * downstream as Any.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ViewPageExternalReactionFilterIsInstanceFlow(
    private val upstream: Flow<Any?>
) : Flow<Any> {

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ViewPageExternalReactionFilterIsInstanceCollector(collector))
    }
}
