package com.atlassian.android.confluence.core.feature.inlinecomments.view

import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment

private const val HIGHLIGHT_TAG = "highlightTag"
private const val THREAD_HEADER = 0
private const val THREAD_ITEM = 1

/**
 * Returns true only when the comments differ in likeCount or liked and nothing else. For example,
 * likeCount 3→4 gives true, while identical comments give false.
 */
internal fun diffIsOnlyLikeStatus(amendedOldList: Comment, amendedNewList: Comment): Boolean {
    val amendedOldListWithUpdateLikeStatus = amendedOldList.copy(likeCount = 0, liked = false)
    val amendedNewListWithUpdateLikeStatus = amendedNewList.copy(likeCount = 0, liked = false)
    return amendedOldListWithUpdateLikeStatus == amendedNewListWithUpdateLikeStatus && (amendedOldList.likeCount != amendedNewList.likeCount || amendedOldList.liked != amendedNewList.liked)
}
