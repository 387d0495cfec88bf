@file:JvmName("ReactionPageLikeProviderKt")

package com.atlassian.android.confluence.core.feature.reactions

// Emoji id of the thumbs-up reaction that stands for a page like.
const val LIKE_EMOJI = "1f44d"
