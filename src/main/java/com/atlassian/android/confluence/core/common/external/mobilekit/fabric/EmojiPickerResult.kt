/*
 * Reports how an emoji picker request ended, either dismissed or with an emoji chosen, each
 * carrying its request context for matching.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import com.atlassian.mobilekit.module.emoji.Emoji

sealed class EmojiPickerResult {

    data class PickerDismissed(val context: EmojiPickerRequestContext) : EmojiPickerResult()

    data class EmojiPicked(
        val context: EmojiPickerRequestContext,
        val emoji: Emoji,
    ) : EmojiPickerResult()
}
