/*
 * Declares deletion operations as RxJava Completables, split by comment kind: childless footer,
 * parent footer, inline reply.
 */
package com.atlassian.android.confluence.core.feature.comments.provider

import io.reactivex.Completable

interface DeleteCommentProvider {
    fun deleteChildlessFooterComment(pageId: Long, commentId: Long): Completable
    /**
     * Only this operation takes no page id.
     */
    fun deleteParentFooterComment(commentId: Long): Completable
    fun deleteInlineReplyComment(
        pageId: Long,
        parentCommentId: Long,
        commentId: Long
    ): Completable
}
