/*
 * Declares a comment edit that takes a page id, comment id, version number and new editor Content,
 * emitting a Comment through a Single.
 */
package com.atlassian.android.confluence.core.feature.comments.provider

import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.mobilekit.module.editor.content.Content
import io.reactivex.Single

interface EditCommentProvider {
    fun editComment(
        pageId: Long,
        commentId: Long,
        version: Int,
        commentBody: Content
    ): Single<Comment>
}
