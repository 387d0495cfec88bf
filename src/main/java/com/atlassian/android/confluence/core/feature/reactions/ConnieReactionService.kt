package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.shared.data.room.ReactionEntity
import com.atlassian.mobilekit.module.reactions.ReactionResponse

private fun List<ReactionEntity>.toResponse(): List<ReactionResponse> = this.map { it.toResponse() }

internal fun ReactionEntity.toResponse(): ReactionResponse {
    // The first argument is always an empty string. The other five come straight from the entity.
    return ReactionResponse(
        "",
        containerAri,
        objectAri,
        emojiId,
        isReacted,
        count
    )
}
