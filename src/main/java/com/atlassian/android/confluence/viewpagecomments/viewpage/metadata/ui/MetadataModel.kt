/*
 * Holds what the page screen knows about a page's metadata. It starts either from the navigation
 * request (title, space key and sometimes author), shown before loading, or from the loaded
 * PageMetadata. Both factories read the signed-in account from the provider and keep it as the
 * current user, which the like getters use. Like counts and liked-user lists exclude the current
 * user, so the getters add or drop that user according to isLiked.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui

import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.android.confluence.core.common.internal.account.model.toUser
import com.atlassian.android.confluence.core.common.internal.model.Ancestor
import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.ContentPermission
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model.PageMetadata
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import org.joda.time.DateTime

/**
 * Metadata shown for a page.
 *
 * [isPageArchived] and [isSafeToShare] can be used all throughout the existence of this class
 * no matter what data is passed in
 */
data class MetadataModel(
    val contentType: ContentType? = null,
    val contentStatus: ContentStatus? = null,
    val pageTitle: String? = null,
    val pageTitleEmoji: String? = null,
    val spaceId: Long? = null,
    val spaceKey: String? = null,
    val spaceName: String? = null,
    val spaceLogoUrl: String? = null,
    val spaceContainsExternalCollaborators: Boolean? = null,
    val authorAccountId: String? = null,
    val authorDisplayName: String? = null,
    val authorPicAbsoluteUrl: String? = null,
    val lastModifiedDate: DateTime? = null,
    val lastModifierDisplayName: String? = null,
    val lastModifierAccountId: String? = null,
    val timeToRead: String? = null,
    val isLiked: Boolean? = null,
    val isSaved: Boolean? = null,
    val isPageWatched: Boolean? = null,
    val isSpaceWatched: Boolean? = null,
    private val likeCountExcludingCurrentUser: Int? = null,
    val contentPermission: ContentPermission? = null,
    val isPublic: Boolean? = null,
    private val likedUsers: List<User>? = null,
    private val currentUser: User,
    val ancestors: List<Ancestor>? = null,
    val collabService: CollabServiceType? = null,
    val contentViewCount: Int? = null,
    val contentViewersCount: Int? = null
) {

    /**
     * Evaluated in the constructor, so copy recomputes it; a null status counts as not archived.
     * Body properties like this one are left out of the data class equals, hashCode and toString.
     */
    val isPageArchived: Boolean = contentStatus == ContentStatus.ARCHIVED

    /**
     * Needs both a title and a type. Models built from a request never set contentType, so they
     * always give false here.
     */
    val isSafeToShare: Boolean = pageTitle != null && contentType != null

    val likeCountIncludingCurrentUser: Int? get() {
        // A null count stays null. Otherwise one is added only when isLiked is true: 4 others and
        // liked gives 5, while false or null isLiked gives 4.
        return likeCountExcludingCurrentUser?.plus(if (isLiked == true) 1 else 0)
    }

    val likedUsersIncludingCurrentUser: List<User>? get() {
        // A null list or an unknown isLiked yields null rather than a guessed list.
        return when {
            likedUsers == null -> null
            // Puts the current user first and drops any entry with the same accountId, so [A,
            // current] becomes [current, A] with no duplicate.
            isLiked == true -> likedUsers.getUsersForPageLiked(currentUser)
            // Removes entries matching the current user's accountId, so the list shows the unliked
            // state even if the loaded list still includes that user.
            isLiked == false -> likedUsers.getUsersForPageUnliked(currentUser)
            else -> null
        }
    }

    companion object {

        /**
         * What the request already tells about the page, shown until its metadata has loaded.
         */
        fun from(request: ViewPageRequest, signedInAuthAccountProvider: SignedInAuthAccountProvider): MetadataModel {
            // Read on each call, so the model holds whichever account is signed in when it is
            // created.
            val currentUser = signedInAuthAccountProvider.get().toUser()
            // The when is used as an expression with no else, so every request subtype needs a
            // branch here. Only the id-based request carries author details.
            return when (request) {
                is ViewPageRequest.IdBasedRequest -> MetadataModel(
                    pageTitle = request.pageTitle,
                    spaceKey = request.spaceKey,
                    authorDisplayName = request.authorDisplayName,
                    authorPicAbsoluteUrl = request.authorPicPath,
                    currentUser = currentUser
                )
                is ViewPageRequest.SpaceAndTitleBasedRequest -> MetadataModel(
                    pageTitle = request.pageTitle,
                    spaceKey = request.spaceKey,
                    currentUser = currentUser
                )
                is ViewPageRequest.SpaceHomepageRequest -> MetadataModel(
                    pageTitle = request.pageTitle,
                    spaceKey = request.spaceKey,
                    currentUser = currentUser
                )
            }
        }

        fun from(pageMetadata: PageMetadata, signedInAuthAccountProvider: SignedInAuthAccountProvider): MetadataModel =
            with(pageMetadata) {
                // Copies fields one to one, except that title, titleEmoji and authorPicUrl are
                // renamed and the three permission flags are folded into one ContentPermission.
                MetadataModel(
                    contentType = contentType,
                    contentStatus = contentStatus,
                    pageTitle = title,
                    pageTitleEmoji = titleEmoji,
                    spaceId = spaceId,
                    spaceKey = spaceKey,
                    spaceName = spaceName,
                    spaceLogoUrl = spaceLogoUrl,
                    spaceContainsExternalCollaborators = spaceContainsExternalCollaborators,
                    authorAccountId = authorAccountId,
                    authorDisplayName = authorDisplayName,
                    authorPicAbsoluteUrl = authorPicUrl,
                    lastModifiedDate = lastModifiedDate,
                    lastModifierDisplayName = lastModifierDisplayName,
                    lastModifierAccountId = lastModifierAccountId,
                    timeToRead = timeToRead,
                    isLiked = isLiked,
                    isSaved = isSaved,
                    isPageWatched = isPageWatched,
                    isSpaceWatched = isSpaceWatched,
                    likeCountExcludingCurrentUser = likeCountExcludingCurrentUser,
                    contentPermission = if (userCanUpdate != null && userCanDelete != null && userCanSetPermissions != null) {
                        // Smart casts let the three checked flags pass as non-null. A permission
                        // exists only when all three are known; if any one is missing, the model
                        // has no permission at all.
                        ContentPermission(userCanUpdate, userCanDelete, userCanSetPermissions)
                    } else {
                        null
                    },
                    isPublic = isPublic,
                    likedUsers = likedUsers,
                    currentUser = signedInAuthAccountProvider.get().toUser(),
                    ancestors = ancestors,
                    collabService = collabService,
                    contentViewCount = contentViewCount,
                    contentViewersCount = contentViewersCount
                )
            }
    }
}
