/*
 * Turns each emoji pick from upstream into a ViewPageExternalReactionEvent that keeps just its
 * emoji and drops the request context; every upstream value must be an EmojiPicked, or the cast
 * throws.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResult
import com.atlassian.android.confluence.core.feature.viewpage.reactions.ViewPageExternalReactionEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ViewPageExternalReactionMapCollector(
    private val collector: FlowCollector<ViewPageExternalReactionEvent>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(
            with(value as EmojiPickerResult.EmojiPicked) {
                ViewPageExternalReactionEvent(emoji)
            }
        )
    }
}
