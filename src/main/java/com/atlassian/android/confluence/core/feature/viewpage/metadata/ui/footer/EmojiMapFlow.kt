/*
 * Turns a flow of external reaction events into a cold flow of their emoji, with EmojiMapCollector
 * doing the per-event step.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer

import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageExternalReactionEvent
import com.atlassian.mobilekit.module.emoji.Emoji
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the emoji of each external reaction event.
class EmojiMapFlow(
    private val upstream: Flow<ViewPageExternalReactionEvent>
) : Flow<Emoji> {
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<Emoji>) {
        // Nothing runs until collect is called; each call starts a separate collection of upstream
        // and maps events to emoji in arrival order.
        upstream.collect(EmojiMapCollector(collector, this))
    }
}
