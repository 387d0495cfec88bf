/*
 * Private helpers check whether two versions of a comment differ in just one way: only the like
 * state, only the highlight, or only the top-most flag. Each helper first requires the two
 * comments to differ, then compares copies with the field in question reset.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.adapter

import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment

private const val VIEW_TYPE_COMMENT = 0
private const val VIEW_TYPE_REPLY = 1
private const val TAG = "PageCommentsAdapter"

private fun diffIsOnlyLikeStatus(comment1: PageComment, comment2: PageComment): Boolean {
    // Both copies reset liked and likeCount, so equality compares every other field. For example,
    // liked=true with count 3 against liked=false with count 2, and all else the same, returns
    // true.
    val isEqualBesidesLikeStatus = comment1.copy(liked = false, likeCount = 0) == comment2.copy(liked = false, likeCount = 0)
    val isNotEqualInLikeStatus = comment1.likeCount != comment2.likeCount ||
            comment1.liked != comment2.liked

    return isEqualBesidesLikeStatus && isNotEqualInLikeStatus
}

private fun diffIsOnlyHighlight(comment1: PageComment, comment2: PageComment): Boolean {
    return comment1 != comment2 &&
            comment1.copy(isHighlighted = null) == comment2.copy(isHighlighted = null)
}

private fun diffIsOnlyIsTopMostComment(
    comment1: PageComment,
    comment2: PageComment
): Boolean {
    return comment1 != comment2 &&
            comment1.copy(isTopMostComment = false) == comment2.copy(isTopMostComment = false)
}
