/*
 * Converts reactions into ReactionEntity rows; JvmName sets the Java class name for these
 * functions.
 */
@file:JvmName("ReactionStoreKt")

package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.core.common.internal.site.AriType
import com.atlassian.android.confluence.core.common.internal.site.asResourceType
import com.atlassian.android.confluence.shared.data.room.ReactionEntity
import com.atlassian.mobilekit.module.reactions.ReactionAri

fun Reaction.toEntity(): ReactionEntity =
    ReactionEntity(
        reactionAri = reactionAri,
        emojiId = emojiId,
        isReacted = isReacted,
        count = count,
        hasLocalChanges = false
    )

/**
 * Example: if the object ARI is not a page ARI but the container ARI is, the stored page id is the
 * container's resource id; if neither is a page, it is null. Both ARIs are stored as their string
 * forms.
 */
fun ReactionEntity(
    reactionAri: ReactionAri,
    emojiId: EmojiId,
    isReacted: Boolean,
    count: Int,
    hasLocalChanges: Boolean
): ReactionEntity {
    return ReactionEntity(
        reactionAri.containerAri.toString(),
        reactionAri.objectAri.toString(),
        emojiId,
        null,
        // Page id from the object ARI, falling back to the container ARI
        (
            reactionAri.objectAri.asResourceType(AriType.Confluence.Page)
                ?: reactionAri.containerAri.asResourceType(AriType.Confluence.Page)
                )
            ?.resourceId,
        isReacted,
        count,
        hasLocalChanges
    )
}
