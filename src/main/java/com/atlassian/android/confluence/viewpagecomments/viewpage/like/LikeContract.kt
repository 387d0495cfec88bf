/*
 * Declares the interfaces for page likes: remote like and unlike calls, presenter input, and
 * storing the liked flag locally.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.like

import io.reactivex.Completable

interface LikeContract {
    interface PageLikesProvider {
        fun like(pageId: Long): Completable
        fun unlike(pageId: Long): Completable
    }

    interface ILikePresenter {
        fun onLikeRequested(likeRequest: LikeRequest)
        fun onLikedUserAvatarsTapped()
    }

    /**
     * Writes the liked flag for a page id, as a Completable.
     */
    interface DbPageLiker {
        fun setIsLikedInDb(pageId: Long, isLiked: Boolean): Completable
    }
}
