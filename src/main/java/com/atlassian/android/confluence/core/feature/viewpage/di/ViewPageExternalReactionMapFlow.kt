/*
 * Wraps an untyped upstream flow so that collecting it maps every value to a
 * ViewPageExternalReactionEvent through ViewPageExternalReactionMapCollector; placing it after
 * either filter flow keeps its cast from failing.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageExternalReactionEvent
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ViewPageExternalReactionMapFlow(
    private val upstream: Flow<Any?>
) : Flow<ViewPageExternalReactionEvent> {

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<ViewPageExternalReactionEvent>) {
        upstream.collect(ViewPageExternalReactionMapCollector(collector))
    }
}
