package com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model

import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.android.confluence.core.common.internal.model.Ancestor
import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import org.joda.time.DateTime
import org.joda.time.Instant

/**
 * Only id is required. Every other property defaults to null, so an instance can be built from an
 * id alone, and a null Boolean or Int stays distinct from false or zero.
 */
data class PageMetadata(
        val id: Long,
        val contentType: ContentType? = null,
        val contentStatus: ContentStatus? = null,
        val title: String? = null,
        val titleEmoji: String? = null,
        val authorAccountId: String? = null,
        val authorDisplayName: String? = null,
        val authorPicUrl: String? = null,
        val isPageWatched: Boolean? = null,
        val spaceId: Long? = null,
        val spaceKey: String? = null,
        val spaceName: String? = null,
        val isSpaceWatched: Boolean? = null,
        val spaceLogoUrl: String? = null,
        val spaceContainsExternalCollaborators: Boolean? = null,
        val lastModifiedDate: DateTime? = null,
        val lastModifierDisplayName: String? = null,
        val lastModifierAccountId: String? = null,
        val timeToRead: String? = null,
        val isSaved: Boolean? = null,
        val isLiked: Boolean? = null,
        val likeCountExcludingCurrentUser: Int? = null,
        val userCanUpdate: Boolean? = null,
        val userCanDelete: Boolean? = null,
        val userCanSetPermissions: Boolean? = null,
        val lastSeen: Instant? = null,
        val isPublic: Boolean? = null,
        val likedUsers: List<User>? = null,
        val ancestors: List<Ancestor>? = null,
        val collabService: CollabServiceType? = null,
        val contentViewCount: Int? = null,
        val contentViewersCount: Int? = null
) {
    /**
     * Replaces the generated toString so no property values, such as titles, account ids, display
     * names or picture URLs, appear when an instance is logged or printed. The generated equals,
     * hashCode and copy still use every property.
     */
    override fun toString() = "PageMetadata(██)"
}
