/*
 * Builds the subset of page metadata that the comments feature uses, adding a page id and a
 * comments-visibility flag that the caller supplies.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.state

import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui.MetadataModel

data class CommentsPageMetadataModel(
    val pageId: Long,
    val contentType: ContentType?,
    val isPublic: Boolean?,
    val isSafeToShare: Boolean,
    val isPageArchived: Boolean,
    val authorPicAbsoluteUrl: String?,
    val likeCountIncludingCurrentUser: Int?,
    val likedUsersIncludingCurrentUser: List<User>?,
    val shouldShowComments: Boolean
) {
    companion object {
        /**
         * Copies each shared field from pageMetadata as it is; pageId and shouldShowComments come
         * from the caller, so the result is only as current as the metadata passed in.
         */
        fun from(
            pageMetadata: MetadataModel,
            pageId: Long,
            shouldShowComments: Boolean
        ) =
            CommentsPageMetadataModel(
                pageId = pageId,
                contentType = pageMetadata.contentType,
                isPublic = pageMetadata.isPublic,
                isSafeToShare = pageMetadata.isSafeToShare,
                isPageArchived = pageMetadata.isPageArchived,
                authorPicAbsoluteUrl = pageMetadata.authorPicAbsoluteUrl,
                likeCountIncludingCurrentUser = pageMetadata.likeCountIncludingCurrentUser,
                likedUsersIncludingCurrentUser = pageMetadata.likedUsersIncludingCurrentUser,
                shouldShowComments = shouldShowComments
            )
    }
}
