/*
 * Wraps an untyped upstream flow so that collecting it sends each value through
 * ViewPageExternalReactionFilterCollector, which yields only picks with a
 * PageEmojiPickerRequestContext.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ViewPageExternalReactionFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<EmojiPickerResult.EmojiPicked> {

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<EmojiPickerResult.EmojiPicked>) {
        // Each collect call gets its own filtering collector, so concurrent collectors stay
        // independent.
        upstream.collect(ViewPageExternalReactionFilterCollector(collector))
    }
}
