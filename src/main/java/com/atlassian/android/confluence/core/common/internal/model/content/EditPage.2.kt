/*
 * Turns an edit-page query result into an EditPage model, then turns that model into a DraftPage
 * for editing. toModel reads required fields with non-null assertions, so a missing field throws
 * NullPointerException instead of yielding a partial model. The private helpers flatten the update
 * and read restriction lists into one user list and one group list. toDraftPage copies the model's
 * fields and adds metadata taken from the request's context.
 */
package com.atlassian.android.confluence.core.common.internal.model.content

import com.atlassian.android.confluence.core.common.internal.model.Group
import com.atlassian.android.confluence.core.common.internal.model.Space
import com.atlassian.android.confluence.core.common.internal.model.SpaceHomePage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftBody
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftMetadata
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.GroupRestriction
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageAncestor
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictions
import com.atlassian.android.confluence.core.common.internal.model.content.draft.RestrictionType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.RestrictionUser
import com.atlassian.android.confluence.core.common.internal.model.content.draft.UserRestriction
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.fragment.EmojiTitleInnerFragment
import com.atlassian.android.confluence.core.fragment.ExpandedRestrictions

/**
 * Operation names looked up in the localOperations map; when present they grant delete and
 * restrict-content capability.
 */
const val DELETE_KEY = "delete"
/**
 * Stands in for title and both bodies when the caller asks to skip them.
 */
const val EMPTY = ""
const val RESTRICT_CONTENT_KEY = "restrict_content"

/**
 * Skipping title and body means those fields are never read, so they may be null in the response
 * without throwing; every other asserted field must be present.
 */
fun EditPageQuery.Data.toModel(
    resolveSiteUrl: (imagePath: String?) -> String,
    titleAndBodyAreSkipped: Boolean
): EditPage {
    val singleContent = singleContent!!
    val contentSpace = singleContent.space!!

    val ancestors = singleContent.ancestors
        ?.filterNotNull()
        ?.map { ancestor -> PageAncestor(ancestor.id!!.toLong(), ancestor.title!!) }
        .orEmpty()

    // associateBy keeps the last entry for a repeated operation name, which does not matter
    // because only key presence is checked; a null list leaves the map null and both capability
    // flags false.
    val localOperations = singleContent.localOperations?.filterNotNull()?.associateBy { it.operation }

    val pageTitle = if (titleAndBodyAreSkipped) EMPTY else singleContent.title!!
    // Only the first emoji node is used; any later nodes are ignored.
    val pageEmoji = singleContent.emojiTitlePublished?.fragments?.emojiTitleInnerFragment?.nodes?.firstOrNull()?.value
    val pageRawBody = if (titleAndBodyAreSkipped) EMPTY else singleContent.body!!.atlas_doc_format!!.value!!
    val pageBody = if (titleAndBodyAreSkipped) EMPTY else singleContent.body!!.editor!!.value!!

    // toLong throws NumberFormatException on a non-numeric id, whereas the space id below uses
    // toLongOrNull and becomes null instead.
    val pageId = singleContent.id!!.toLong()

    // The published emoji value arrives wrapped in quotes
    val pageEmojiValue = pageEmoji?.trim('"')

    // An unrecognised status makes fromValue return null, which the assertion turns into a
    // NullPointerException.
    val pageContentStatus = (ContentStatus.fromValue(singleContent.status))!!
    val pageType = ContentType.from(singleContent.type!!)
    val pageVersion = singleContent.version!!.number!!

    // resolveSiteUrl is called even when the space has no icon, receiving a null path.
    val space = Space(
        id = contentSpace.id!!.toLongOrNull(),
        key = contentSpace.key!!,
        name = contentSpace.name!!,
        logoUrl = resolveSiteUrl(contentSpace.icon?.path),
        homepage = contentSpace.homepage.toModel()
    )

    // Both lists hold update restrictions first, followed by read restrictions.
    val userRestrictions = userRestrictions(singleContent, resolveSiteUrl)
    val groupRestrictions = groupRestrictions(singleContent)

    val pageRestrictions = PageRestrictions(userRestrictions, groupRestrictions)

    val collabServiceType = CollabServiceType.from(singleContent.metadata.frontend?.collabService)
    val userCanDelete = localOperations?.containsKey(DELETE_KEY) ?: false
    val userCanSetPermissions = localOperations?.containsKey(RESTRICT_CONTENT_KEY) ?: false
    return EditPage(
        id = pageId,
        title = pageTitle,
        titleEmoji = pageEmojiValue,
        contentStatus = pageContentStatus,
        adfBody = pageRawBody,
        htmlBody = pageBody,
        type = pageType,
        version = pageVersion,
        space = space,
        pageRestrictions = pageRestrictions,
        ancestors = ancestors,
        collabService = collabServiceType,
        userCanDelete = userCanDelete,
        userCanSetPermissions = userCanSetPermissions
    )
}

/**
 * A null homepage maps to null; a present one must carry both id and title.
 */
fun EditPageQuery.Homepage?.toModel(): SpaceHomePage? =
    this?.let { SpaceHomePage(it.id!!.toLong(), it.title!!) }

/**
 * A user restricted for both update and read appears twice, once with each type; any missing link
 * in the nested chain yields no entries for that half.
 */
private fun userRestrictions(
    singleContent: EditPageQuery.SingleContent,
    resolveSiteUrl: (imagePath: String?) -> String
): List<UserRestriction> {
    val userRestrictions = mutableListOf<UserRestriction>()

    val updateUserRestrictions = singleContent.restrictions?.update?.fragments?.expandedRestrictions?.restrictions?.user?.nodes
        ?.filterNotNull()
        ?.map { toUpdateUserRestriction(it, resolveSiteUrl) }

    userRestrictions.addAll(updateUserRestrictions.orEmpty())

    val readUserRestrictions = singleContent.restrictions?.read?.fragments?.expandedRestrictions?.restrictions?.user?.nodes
        ?.filterNotNull()
        ?.map { toReadUserRestriction(it, resolveSiteUrl) }

    userRestrictions.addAll(readUserRestrictions.orEmpty())

    return userRestrictions
}

/**
 * Same order and null handling as userRestrictions, applied to group nodes.
 */
private fun groupRestrictions(
    singleContent: EditPageQuery.SingleContent
): List<GroupRestriction> {
    val groupRestrictions = mutableListOf<GroupRestriction>()

    val updateGroupRestrictions = singleContent.restrictions?.update?.fragments?.expandedRestrictions?.restrictions?.group?.nodes
        ?.filterNotNull()
        ?.map { toUpdateGroupRestriction(it) }

    groupRestrictions.addAll(updateGroupRestrictions.orEmpty())

    val readGroupRestrictions = singleContent.restrictions?.read?.fragments?.expandedRestrictions?.restrictions?.group?.nodes
        ?.filterNotNull()
        ?.map { toReadGroupRestriction(it) }

    groupRestrictions.addAll(readGroupRestrictions.orEmpty())

    return groupRestrictions
}

/**
 * Wraps the user node's data with the READ restriction type.
 */
private fun toReadUserRestriction(
    it: ExpandedRestrictions.Node, resolveSiteUrl: (imagePath: String?) -> String
): UserRestriction {
    return UserRestriction(
        restrictionType = RestrictionType.READ,
        resource = toRestrictionUser(it, resolveSiteUrl)
    )
}

/**
 * Wraps the user node's data with the UPDATE restriction type.
 */
private fun toUpdateUserRestriction(
    it: ExpandedRestrictions.Node, resolveSiteUrl: (imagePath: String?) -> String
): UserRestriction {
    return UserRestriction(
        restrictionType = RestrictionType.UPDATE,
        resource = toRestrictionUser(it, resolveSiteUrl)
    )
}

/**
 * profilePicture must be present, but its path may be null and is passed to resolveSiteUrl
 * unchanged.
 */
private fun toRestrictionUser(it: ExpandedRestrictions.Node, resolveSiteUrl: (imagePath: String?) -> String) =
    RestrictionUser(
        accountId = it.accountId!!,
        displayName = it.displayName!!,
        imageUrl = resolveSiteUrl(it.profilePicture!!.path)
    )

/**
 * Only the group name is carried over from the node.
 */
private fun toReadGroupRestriction(it: ExpandedRestrictions.Node1) =
    GroupRestriction(
        group = Group(it.name!!),
        restrictionType = RestrictionType.READ
    )

private fun toUpdateGroupRestriction(it: ExpandedRestrictions.Node1) =
    GroupRestriction(
        group = Group(it.name!!),
        restrictionType = RestrictionType.UPDATE
    )

/**
 * The home page id comes from the space's homepage and is null when there is none; the parent id
 * and title come from the EditPage itself, and the open context comes from the request.
 */
fun EditPage.toDraftPage(request: EditPageRequest.EditExistingPageRequest): DraftPage {
    return DraftPage(
        id = id,
        contentType = type,
        title = title,
        titleEmoji = titleEmoji,
        contentStatus = contentStatus,
        adfBody = DraftBody.AdfBody(adfBody),
        htmlBody = DraftBody.HtmlBody(htmlBody),
        version = version,
        pageRestrictions = pageRestrictions,
        metadata = DraftMetadata(
            space = space,
            homePageId = space.homepage?.id,
            spaceDetailsOpenContext = request.context,
            pageParentIdEdit = parentId,
            pageParentTitleEdit = parentTitle,
            userCanDelete = userCanDelete,
            userCanSetPermissions = userCanSetPermissions
        ),
        ancestors = ancestors,
        collabService = collabService
    )
}
