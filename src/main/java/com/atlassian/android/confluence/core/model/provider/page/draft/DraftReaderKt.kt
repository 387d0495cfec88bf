/*
 * Converts a database row holding a draft with its restrictions and ancestors into the DraftPage
 * domain model. toDraftPage builds the metadata, user and group restrictions and ordered ancestors
 * through private helpers. It then copies the entity fields, filling in defaults where columns are
 * null. Stored enum names are parsed with valueOf, so a name that matches no constant throws
 * IllegalArgumentException and fails the whole conversion.
 */
@file:JvmName("DraftReaderKt")

package com.atlassian.android.confluence.core.model.provider.page.draft

import com.atlassian.android.confluence.core.common.internal.model.Group
import com.atlassian.android.confluence.core.common.internal.model.Space
import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftBody
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftMetadata
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.GroupRestriction
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageAncestor
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictions
import com.atlassian.android.confluence.core.common.internal.model.content.draft.RestrictionType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.RestrictionUser
import com.atlassian.android.confluence.core.common.internal.model.content.draft.UserRestriction
import com.atlassian.android.confluence.core.common.internal.model.content.upload.PageUploadStatus
import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftAndRestrictions
import com.atlassian.mobilekit.module.editor.content.Content

internal fun PageDraftAndRestrictions.toDraftPage(): DraftPage {
    val metadata = mapDraftMetadata()
    val userRestrictions = mapUserRestrictions()
    val groupRestrictions = mapGroupRestrictions()
    val ancestors = mapAncestors()
    // A null remotePageId becomes -1, a null ADF body becomes the editor's empty content JSON, and
    // a null HTML body becomes an empty string. The status comes from contentStatus first, then
    // from draftType if fromValue gives null, and is UNKNOWN only when both give nothing. For
    // example, a row with no usable contentStatus and draftType EDIT gets CURRENT.
    return DraftPage(
        localDraftId = pageDraftEntity.localDraftId.toString(),
        remotePageId = pageDraftEntity.remotePageId ?: -1L,
        contentType = ContentType.from(pageDraftEntity.contentType),
        title = pageDraftEntity.title,
        titleEmoji = pageDraftEntity.titleEmoji,
        contentStatus = ContentStatus.fromValue(pageDraftEntity.contentStatus)
            ?: fromDraftType(pageDraftEntity.draftType)
            ?: ContentStatus.UNKNOWN,
        adfBody = DraftBody.AdfBody(pageDraftEntity.adfBody ?: Content.emptyContentJSON()),
        htmlBody = DraftBody.HtmlBody(pageDraftEntity.htmlBody ?: ""),
        version = pageDraftEntity.version,
        notifyWatchers = pageDraftEntity.notifyWatchers,
        draftMetadata = metadata,
        ancestors = ancestors,
        pageRestrictions = PageRestrictions(
            userRestrictions = userRestrictions,
            groupRestrictions = groupRestrictions
        ),
        isDirty = pageDraftEntity.isDirty,
        isDirtyRestrictions = pageDraftEntity.isDirtyRestrictions,
        pageUploadStatus = PageUploadStatus.valueOf(pageDraftEntity.pageUploadStatus),
        collabService = CollabServiceType.from(pageDraftEntity.collabService),
        isCollabEditEnabledAndSupported = pageDraftEntity.isCollabEditEnabledAndSupported
    )
}

// region private functions
private fun PageDraftAndRestrictions.mapDraftMetadata() =
    DraftMetadata(
        space = mapSpace(),
        spaceHomepageId = pageDraftEntity.spaceHomepageId,
        context = pageDraftEntity.locationContext.takeIf { !it.isNullOrEmpty() }
            ?.let { locationContextName ->
                DraftMetadata.ContentLocationContext.valueOf(locationContextName)
            },
        parentId = pageDraftEntity.locationParentId,
        parentTitle = pageDraftEntity.locationTitle,
        canDelete = pageDraftEntity.canDelete,
        editRestrictions = pageDraftEntity.canEditRestrictions
    )

/**
 * Each user restriction row becomes a UserRestriction, with its type name parsed by valueOf and
 * its user fields copied as stored.
 */
private fun PageDraftAndRestrictions.mapUserRestrictions() =
    userRestrictions.map {
        UserRestriction(
            restrictionType = RestrictionType.valueOf(it.restrictionType),
            user = RestrictionUser(
                accountId = it.userAccountId,
                displayName = it.userDisplayName,
                profilePicture = it.userProfilePicture
            )
        )
    }

/**
 * Group restrictions keep only the group name; the type name is parsed the same way as for users.
 */
private fun PageDraftAndRestrictions.mapGroupRestrictions() =
    groupRestrictions.map {
        GroupRestriction(
            group = Group(name = it.groupName),
            restrictionType = RestrictionType.valueOf(it.restrictionType)
        )
    }

// A space is only built when both its key and name are present
private fun PageDraftAndRestrictions.mapSpace(): Space? {
    // isNullOrEmpty treats an empty key or name like a missing one, which guarantees the !! below
    // never sees null.
    return if (pageDraftEntity.spaceKey.isNullOrEmpty() || pageDraftEntity.spaceName.isNullOrEmpty()) {
        null
    } else {
        Space(
            id = pageDraftEntity.spaceId,
            key = pageDraftEntity.spaceKey!!,
            name = pageDraftEntity.spaceName!!,
            type = pageDraftEntity.spaceType,
            logoUrl = pageDraftEntity.spaceLogoUrl
        )
    }
}

/**
 * Ancestors are sorted by their ordering column, so the list follows that order rather than the
 * DAO's row order. sortedBy is stable, so equal orderings keep their input order.
 */
private fun PageDraftAndRestrictions.mapAncestors() =
    ancestors.sortedBy { it.ordering }
        .map { entity ->
            PageAncestor(id = entity.pageId, title = entity.title)
        }

/**
 * Fallback for rows without a usable contentStatus: a CREATE draft maps to DRAFT and an EDIT draft
 * to CURRENT. Any other or null draft type gives null, so the caller falls back to UNKNOWN.
 */
private fun fromDraftType(draftType: String?): ContentStatus? {
    return when (draftType) {
        DraftType.CREATE.name -> ContentStatus.DRAFT
        DraftType.EDIT.name -> ContentStatus.CURRENT
        else -> null
    }
}
// endregion
