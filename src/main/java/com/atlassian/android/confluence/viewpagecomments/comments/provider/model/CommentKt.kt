/*
 * Converts comment data from mutation results and the AdfComment fragment into the Comment model.
 * Each mutation's toModel passes its embedded fragment to getPresentableComment, which builds ids,
 * container, body, author and permissions, and uses baseUrl to resolve the avatar address.
 * resolvedAccountId supplies the author's account id, or a fixed anonymous id when no person
 * variant is present.
 */
@file:JvmName("CommentKt")

package com.atlassian.android.confluence.viewpagecomments.comments.provider.model

import com.atlassian.android.confluence.core.common.internal.model.content.Author
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.comments.CreateFooterCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ReplyInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.UpdateCommentMutation
import com.atlassian.android.confluence.core.fragment.AdfComment
import com.atlassian.android.confluence.core.fragment.SimplifiedPerson
import com.atlassian.android.confluence.shared.data.room.ConfluenceSitePermissionType
import com.atlassian.android.confluence.shared.data.room.toModel
import com.atlassian.mobile.confluence.rest.model.util.resolvePictureUrl
import com.atlassian.mobilekit.module.editor.content.ContentParser
import okhttp3.HttpUrl
import org.joda.time.Instant

private const val ANONYMOUS_ACCOUNT_ID = "anonymous"

private const val TAG = "Comment"

/**
 * Comments with no inlineComment fragment, or with no resolve flag, count as unresolved.
 */
val AdfComment.isResolved: Boolean get() = location.fragments.inlineComment?.inlineResolveProperties?.resolved ?: false

fun CreateFooterCommentMutation.CreateFooterComment.toModel(
    baseUrl: HttpUrl
): Comment = fragments.adfComment.getPresentableComment(baseUrl)

fun UpdateCommentMutation.UpdateComment.toModel(baseUrl: HttpUrl): Comment = fragments.adfComment.getPresentableComment(baseUrl)

fun ReplyInlineCommentMutation.ReplyInlineComment.toModel(baseUrl: HttpUrl): Comment = fragments.adfComment.getPresentableComment(baseUrl)

/**
 * hasChildren is not read from the fragment, so the mutation mappers always leave it false. The
 * first ancestor becomes parentId and the last becomes parentRootId: one ancestor gives two equal
 * ids, and none gives null for both. The !! calls throw if the container id, display name or
 * picture path is missing. CommentType.valueOf throws on an unknown location type. A missing
 * version number becomes 1.
 */
fun AdfComment.getPresentableComment(
    baseUrl: HttpUrl,
    hasChildren: Boolean = false
): Comment = Comment(
    id = id.toLong(),
    container = ContentContainer(
        container.id!!.toLong(),
        ContentType.from(container.type)
    ),
    parentId = ancestors.firstOrNull()?.id?.toLong(),
    parentRootId = ancestors.lastOrNull()?.id?.toLong(),
    hasChildren = hasChildren,
    adfBody = ContentParser.fromJson(adfBody.value),
    author = Author(
        name = author.fragments.simplifiedPerson.displayName!!,
        profilePicture = resolvePictureUrl(
            baseUrl,
            author.fragments.simplifiedPerson.profilePicture?.path!!
        )!!,
        accountId = author.fragments.simplifiedPerson.resolvedAccountId,
        sitePermissionType = author.fragments.simplifiedPerson.permissionType?.toModel()
            ?: ConfluenceSitePermissionType.UNKNOWN__
    ),
    likeCount = likeCount,
    liked = isLikedByCurrentUser,
    type = CommentType.valueOf(location.type),
    inlineSelection = location.fragments.inlineComment?.inlineText,
    dateCreated = Instant(version.when_),
    commentVersion = version.number ?: 1,
    currentUserCanDelete = permissions.isRemovable,
    currentUserCanEdit = permissions.isEditable,
    currentUserCanResolve = permissions.isResolvable
)

/**
 * Checks the known, unknown and plain user variants in that order and takes the accountId of the
 * first one present; a null id there makes !! throw.
 */
val SimplifiedPerson.resolvedAccountId: String
    get() {
        val knownUser = this.asKnownUser
        val unknownUser = this.asUnknownUser
        val user = this.asUser

        return when {
            knownUser != null -> knownUser.accountId!!
            unknownUser != null -> unknownUser.accountId!!
            user != null -> user.accountId!!
            else -> ANONYMOUS_ACCOUNT_ID
        }
    }

const val COMMENT_CHARACTER_LIMIT = 32767
