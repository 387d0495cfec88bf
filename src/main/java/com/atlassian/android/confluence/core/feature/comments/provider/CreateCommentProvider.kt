package com.atlassian.android.confluence.core.feature.comments.provider

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.CommentType
import com.atlassian.mobilekit.module.editor.content.Content
import io.reactivex.Completable

/**
 * Creates replies on a page. Page and comment ids are Longs here, while ApolloCommentClient takes
 * strings.
 */
interface CreateCommentProvider {

    /**
     * Posts a reply comment to the content with the specified [pageId] and [abstractPageContentType]
     * without updating the local database
     */
    fun postReplyCommentWithoutDbUpdate(
        pageId: Long,
        abstractPageContentType: ContentType,
        parentCommentId: Long,
        commentType: CommentType,
        commentBody: Content
    ): Completable
}
