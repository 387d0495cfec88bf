/*
 * Forwards an emoji pick to the wrapped collector only when its request context is a
 * PageEmojiPickerRequestContext, and drops picks with any other context.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResult
import com.atlassian.android.confluence.core.feature.viewpage.reactions.PageEmojiPickerRequestContext
import kotlinx.coroutines.flow.FlowCollector

internal class ViewPageExternalReactionFilterCollector(
    private val collector: FlowCollector<EmojiPickerResult.EmojiPicked>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // This cast throws for any value that is not an EmojiPicked, including null.
        with(value as EmojiPickerResult.EmojiPicked) {
            if (context is PageEmojiPickerRequestContext) {
                collector.emit(value)
            }
        }
    }
}
