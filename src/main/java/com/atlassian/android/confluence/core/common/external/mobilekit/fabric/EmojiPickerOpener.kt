/*
 * Opens an emoji picker for a reaction target, with an optional request context.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import com.atlassian.mobilekit.module.reactions.ReactionAri

interface EmojiPickerOpener {
    fun openEmojiPicker(ari: ReactionAri, context: EmojiPickerRequestContext? = null)
}
