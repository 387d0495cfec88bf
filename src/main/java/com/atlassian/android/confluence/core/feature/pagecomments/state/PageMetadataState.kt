/*
 * Describes the page metadata shown with comments: InitPage before loading, and PageLoaded once a
 * CommentsPageMetadataModel exists. The base constructor copies each field of the model into a
 * property, so callers can read them from either state without a type check. With no model, as for
 * InitPage, the ids, URL and lists are null and the flags are false. PageLoaded can also be built
 * from a MetadataModel, a page id and the show-comments flag, which go through
 * CommentsPageMetadataModel.from.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.state

import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui.MetadataModel

sealed class PageMetadataState(
    pageMetadata: CommentsPageMetadataModel? = null
) {
    object InitPage : PageMetadataState()

    data class PageLoaded(
        private val metadataModel: CommentsPageMetadataModel
    ) : PageMetadataState(metadataModel) {

        constructor(pageMetadata: MetadataModel, pageId: Long, shouldShowComments: Boolean) :
            this(
                CommentsPageMetadataModel.from(
                    pageMetadata = pageMetadata,
                    pageId = pageId,
                    shouldShowComments = shouldShowComments
                )
            )
    }

    /**
     * The constructor parameter is not stored itself; each field is read from it once, at
     * construction time.
     */
    val pageId: Long? = pageMetadata?.pageId
    val shouldShowComments: Boolean = pageMetadata?.shouldShowComments ?: false
    val contentType: ContentType? = pageMetadata?.contentType
    val isPublic: Boolean = pageMetadata?.isPublic ?: false
    val isSafeToShare: Boolean = pageMetadata?.isSafeToShare ?: false
    val isPageArchived: Boolean = pageMetadata?.isPageArchived ?: false
    val authorPicAbsoluteUrl: String? = pageMetadata?.authorPicAbsoluteUrl
    val likeCountIncludingCurrentUser: Int? = pageMetadata?.likeCountIncludingCurrentUser
    val likedUsersIncludingCurrentUser: List<User>? = pageMetadata?.likedUsersIncludingCurrentUser
}
