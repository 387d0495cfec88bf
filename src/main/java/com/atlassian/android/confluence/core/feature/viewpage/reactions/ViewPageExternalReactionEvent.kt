package com.atlassian.android.confluence.core.feature.viewpage.reactions

import com.atlassian.mobilekit.module.emoji.Emoji

/**
 * Immutable value holding one Emoji, compared by that emoji.
 */
data class ViewPageExternalReactionEvent(val emoji: Emoji)
