/*
 * Adapts a downstream collector of emoji so it can collect external reaction events, passing on
 * only each event's emoji; EmojiMapFlow creates one per collection.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer

import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageExternalReactionEvent
import com.atlassian.mobilekit.module.emoji.Emoji
import kotlinx.coroutines.flow.FlowCollector

class EmojiMapCollector(
    private val downstream: FlowCollector<Emoji>,
    private val owner: EmojiMapFlow
) : FlowCollector<ViewPageExternalReactionEvent> {
    override suspend fun emit(value: ViewPageExternalReactionEvent) {
        // Suspends until the downstream has handled the emoji, so the upstream waits on the
        // consumer.
        downstream.emit(value.emoji)
    }
}
