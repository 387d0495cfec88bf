package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.mobilekit.module.reactions.ReactionAri

interface ReactionAriProvider {
    /**
     * Suspending, so callers must run it in a coroutine, as ReactionPageLikeProvider does through
     * rxCompletable.
     */
    suspend fun pageReactionAri(pageId: Long): ReactionAri
    suspend fun commentReactionAri(pageId: Long, commentId: Long): ReactionAri
}
