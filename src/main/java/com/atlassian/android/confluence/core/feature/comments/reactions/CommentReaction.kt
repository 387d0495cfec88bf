/*
 * Identifies an emoji reaction on an object within a container.
 */
package com.atlassian.android.confluence.core.feature.comments.reactions

import com.atlassian.mobilekit.ari.Ari

data class CommentReaction(
    val objectAri: Ari,
    val containerAri: Ari,
    val emojiId: String,
)
