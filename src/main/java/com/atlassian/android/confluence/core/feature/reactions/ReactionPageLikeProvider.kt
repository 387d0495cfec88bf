/*
 * Implements page like and unlike as saving or removing the LIKE_EMOJI reaction on the page. Each
 * call wraps coroutine work in an Rx Completable: the page's reaction ARI is resolved first, then
 * the mutation client runs with it.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.core.feature.reactions.network.ReactionMutationClient
import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract

import io.reactivex.Completable

import kotlinx.coroutines.rx2.rxCompletable

class ReactionPageLikeProvider(
    private val reactionMutationClient: ReactionMutationClient,
    private val reactionAriProvider: ReactionAriProvider
) : LikeContract.PageLikesProvider {
    /**
     * rxCompletable runs the block only when subscribed, and an exception from either step reaches
     * subscribers as an error.
     */
    override fun like(pageId: Long): Completable =
        rxCompletable {
            val ari = reactionAriProvider.pageReactionAri(pageId)
            reactionMutationClient.save(ari, LIKE_EMOJI)
        }

    override fun unlike(pageId: Long): Completable =
        rxCompletable {
            val ari = reactionAriProvider.pageReactionAri(pageId)
            reactionMutationClient.remove(ari, LIKE_EMOJI)
        }
}

// Emoji id of the thumbs-up reaction that stands for a page like.
const val LIKE_EMOJI = "1f44d"
