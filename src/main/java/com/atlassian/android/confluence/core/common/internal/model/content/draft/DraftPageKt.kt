/*
 * Builds changed copies of a DraftPage through its data-class copy, and maps a DraftPage to the
 * PageDraftEntity row stored in the database. Edits to location, restrictions, user restriction
 * and upload status set isDirty. Restriction edits also set isDirtyRestrictions. The two
 * empty-body helpers and the create-draft copy leave both flags unchanged, and
 * copyWithEmptyRestrictons sets only isDirtyRestrictions. The create-draft copy takes the server's
 * page id, media collection and collab service, and it resets the title.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft

import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.android.confluence.core.common.internal.model.Space
import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.upload.PageUploadStatus
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftEntity
import com.atlassian.android.confluence.core.feature.editpage.CreateDraftMutation
import com.atlassian.mobilekit.module.editor.content.Content

private const val ACTIVE_DRAFT_ID = "1"
const val DEFAULT_DRAFT_TITLE = "Untitled"
const val NO_REMOTE_DRAFT: Long = -1

fun DraftPage.copyWithNewLocation(
    space: Space?,
    parentId: Long?,
    parentTitle: String?,
    ancestors: List<PageAncestor>
): DraftPage {
    // Metadata must already be loaded before the location can change; otherwise this throws
    // IllegalArgumentException.
    val curMetadata = draftMetadata ?: throw IllegalArgumentException(
            "metadata is still null - it must be loaded before updating the location"
        )
    // A null space keeps the current metadata space, and the call throws only if both are null. A
    // null parentId or parentTitle is still written, so passing null clears the parent.
    val finalSpace = space ?: curMetadata.space ?: throw IllegalArgumentException("metadata space is null")
    val newMetadata = curMetadata.copy(
        space = finalSpace,
        parentId = parentId,
        parentTitle = parentTitle
    )
    return copy(draftMetadata = newMetadata, ancestors = ancestors, isDirty = true)
}

fun DraftPage.copyWithNewRestrictions(
    userRestrictions: List<UserRestriction>,
    groupRestrictions: List<GroupRestriction>
): DraftPage {
    // Both lists replace the existing restrictions outright; nothing is merged with the old user
    // or group entries.
    return copy(
        isDirty = true,
        isDirtyRestrictions = true,
        pageRestrictions = PageRestrictions(
            userRestrictions,
            groupRestrictions
        )
    )
}

fun DraftPage.copyWithEmptyHtmlBody(): DraftPage {
    return copy(htmlBody = DraftBody.HtmlBody(""))
}

fun DraftPage.copyWithEmptyAdfBody(): DraftPage {
    return copy(
        adfBody = DraftBody.AdfBody(Content.emptyContentJSON())
    )
}

/**
 * Unlike the other restriction edits, this does not set isDirty.
 */
fun DraftPage.copyWithEmptyRestrictons(): DraftPage {
    return copy(
        pageRestrictions = PageRestrictions.empty(),
        isDirtyRestrictions = true
    )
}

fun DraftPage.copyWithUserRestriction(
    restriction: PageRestrictionType,
    user: User,
    userAccountId: String
): DraftPage {
    val restrictionUser = RestrictionUser(userAccountId, user.displayName, user.profilePicture)
    // Only user restrictions change here; group restrictions carry over through
    // pageRestrictions.copy below.
    val userRestrictions = when (restriction) {
        PageRestrictionType.PRIVATE -> {
            // If userRestrictionsContains already reports this user, the list is kept as it is.
            // Repeated PRIVATE calls therefore never add a second UPDATE and READ pair.
            if (!userRestrictionsContains(restrictionUser)) {
                pageRestrictions.userRestrictions + listOf(
                    UserRestriction(RestrictionType.UPDATE, restrictionUser),
                    UserRestriction(RestrictionType.READ, restrictionUser)
                )
            } else {
                pageRestrictions.userRestrictions
            }
        }
        PageRestrictionType.PUBLIC -> {
            // PUBLIC drops every user restriction, including those of other users.
            emptyList()
        }
        else -> {
            // MIXED is not handled by this method and is rejected.
            throw IllegalArgumentException("Unsupported restriction type: [$restriction]")
        }
    }
    return copy(
        isDirty = true,
        isDirtyRestrictions = true,
        pageRestrictions = pageRestrictions.copy(
            userRestrictions = userRestrictions
        )
    )
}

fun DraftPage.copyWithUploadStatus(uploadStatus: PageUploadStatus): DraftPage {
    return copy(
        isDirty = true,
        pageUploadStatus = uploadStatus
    )
}

/**
 * Applies the remote page id, media collection and collab service returned by the create-draft mutation.
 */
fun DraftPage.copy(createDraftMutation: CreateDraftMutation.Data): DraftPage {

    // Each !! throws NullPointerException if the mutation returned no page, no content id or no
    // frontend metadata. A non-numeric id also fails in toLong.
    val updatedPage = createDraftMutation.newPage!!
    return copy(
        remotePageId = updatedPage.content.id!!.toLong(),
        title = "",
        mediaCollection = updatedPage.content.mediaSession.collection,
        collabService = CollabServiceType.from(updatedPage.content.metadata.frontend!!.collabService)
    )
}

/**
 * Maps isForPublishedPage true to EDIT and false to CREATE, and stores enums by name. Without
 * metadata, the location and space columns are null and canDelete and canEditRestrictions are
 * false.
 */
fun DraftPage.toDraftPageEntity(): PageDraftEntity {
    return PageDraftEntity(
        localDraftId = localDraftId.toLong(),
        draftType = if (isForPublishedPage) DraftType.EDIT.name else DraftType.CREATE.name,
        remotePageId = remotePageId,
        contentType = contentType.toString(),
        title = title,
        titleEmoji = titleEmoji,
        contentStatus = contentStatus.value,
        htmlBody = htmlBody.value,
        adfBody = adfBody.value,
        version = version,
        notifyWatchers = notifyWatchers,
        locationParentId = draftMetadata?.parentId,
        locationTitle = draftMetadata?.parentTitle,
        locationContext = draftMetadata?.context?.name,
        canDelete = draftMetadata?.canDelete ?: false,
        canEditRestrictions = draftMetadata?.editRestrictions ?: false,
        spaceId = draftMetadata?.space?.id,
        spaceKey = draftMetadata?.space?.key,
        spaceName = draftMetadata?.space?.name,
        spaceType = draftMetadata?.space?.type,
        spaceLogoUrl = draftMetadata?.space?.logoUrl,
        spaceHomepageId = draftMetadata?.spaceHomepageId,
        isDirty = isDirty,
        isDirtyRestrictions = isDirtyRestrictions,
        pageUploadStatus = pageUploadStatus.name,
        collabService = collabService.value,
        isCollabEditEnabledAndSupported = isCollabEditEnabledAndSupported
    )
}
