/*
 * Converts page metadata between GraphQL query results, REST models, database rows and the
 * PageMetadata domain model. The main path takes a ContentMetadataQuery Data and turns it into a
 * DbPageMetadata row, with separate rows for likes, contributors, users and the page tree.
 * PageMetadata is later rebuilt from a row by toModel, with its user list built separately from
 * joined liked-user rows. Functions that take resolveSiteUrl pass it relative picture or icon
 * paths, or null, to get full URLs. Many Data functions use !!, so callers must make sure
 * singleContent, and for the edition the tenant editions, are present.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.provider.model

import com.atlassian.android.confluence.core.common.db.DbSyncStatus
import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.common.db.user.DbUser
import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.android.confluence.core.common.internal.account.model.getResolvedAccountId
import com.atlassian.android.confluence.core.common.internal.model.content.CollabServiceType
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.user.model.ConfluenceEdition
import com.atlassian.android.confluence.core.common.util.parseNullable
import com.atlassian.android.confluence.core.feature.recents.RecentlyViewedQuery
import com.atlassian.android.confluence.core.feature.saves.SavesQuery
import com.atlassian.android.confluence.core.feature.viewpage.ContentMetadataQuery.Data
import com.atlassian.android.confluence.core.feature.viewpage.ContentMetadataQuery.Likes
import com.atlassian.android.confluence.core.feature.viewpage.ContentMetadataQuery.Restrictions
import com.atlassian.android.confluence.core.feature.viewpage.ContentMetadataQuery.SingleContent
import com.atlassian.android.confluence.core.feature.viewpage.ContentMetadataQuery.User2
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.contributors.db.DbPageContributor
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.db.DbPageMetadata
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.likes.db.DbPageLikedUser
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.RestMetadataUserAccountId
import com.atlassian.android.confluence.core.feature.viewpage.pageAnalytics.ContentAnalyticsQuery
import com.atlassian.android.confluence.core.fragment.TreePageFields
import com.atlassian.android.confluence.core.fragment.UserFields
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import org.joda.time.Instant

/**
 * Copies only the id, title, author name, author picture and public flag; every other
 * DbPageMetadata field takes its constructor default.
 */
fun PageMetadata.toDb(): DbPageMetadata =
    DbPageMetadata(
        pageId = id,
        title = title,
        authorDisplayName = authorDisplayName,
        authorPicUrl = authorPicUrl,
        isPublic = isPublic
    )

/**
 * A row becomes a User only when its joined likedUser exists and has a display name, picture path
 * and account id. Any other row is dropped, so the result can be shorter than the input.
 */
fun List<DbPageMetadata>.toUsers(): List<User> =
    mapNotNull { dbPageMetadata ->
        dbPageMetadata.likedUser?.let { dbPageLikedUser ->
            with(dbPageLikedUser) {
                if (displayName != null && profilePicPath != null && accountId != null) {
                    User(displayName = displayName, avatarUrl = profilePicPath, accountId = accountId)
                } else {
                    null
                }
            }
        }
    }

/**
 * The users list is passed in rather than read from the row. lastSeenDate holds a string, which
 * Data.toDb writes as Instant.now().toString(); here the Instant constructor parses it back, and a
 * null stays null.
 */
fun DbPageMetadata.toModel(users: List<User>): PageMetadata =
    PageMetadata(
        id = pageId,
        contentType = ContentType.from(type = contentType),
        contentStatus = ContentStatus.fromValue(value = contentStatus),
        title = title,
        emojis = titleEmoji,
        authorAccountId = authorAccountId,
        authorDisplayName = authorDisplayName,
        authorPicUrl = authorPicUrl,
        isWatched = isWatched,
        spaceId = spaceId,
        spaceKey = spaceKey,
        spaceName = spaceName,
        isSpaceWatched = spaceIsWatched,
        spaceIconUrl = spaceLogoUrl,
        spaceContainsExternalCollaborators = spaceContainsExternalCollaborators,
        lastModifiedDate = lastModifiedDate.parseNullable(),
        lastModifierDisplayName = lastModifierDisplayName,
        lastModifierAccountId = lastModifierAccountId,
        minutesEstimatedToRead = timeToRead,
        isSaved = isSaved,
        isLiked = isLiked,
        likeCountExcludingCurrentUser = likeCountExcludingCurrentUser,
        userCanUpdate = userCanUpdate,
        userCanDelete = userCanDelete,
        userCanSetPermissions = userCanSetPermissions,
        lastSeenDate = lastSeenDate?.let { lastSeen -> Instant(lastSeen) },
        isPublic = isPublic,
        users = users,
        collabService = CollabServiceType.from(value = collabService),
        viewPageAnalyticsCount = contentViewCount,
        viewersPageAnalyticsCount = contentViewersCount
    )

/**
 * Builds a row that holds only the page id and the author account id, with all other fields at
 * their defaults.
 */
fun RestMetadataUserAccountId.toDb(pageId: Long): DbPageMetadata =
    DbPageMetadata(
        pageId = pageId,
        authorAccountId = accountId
    )

/**
 * Returns null when the query had no nodes list. Null nodes and nodes without a user are skipped.
 */
fun Likes.toPageLikes(pageId: Long): List<DbPageLikedUser>? =
    nodes?.mapNotNull { node -> node?.user?.toDbPageLikedUser(pageId) }

private fun User2.toDbPageLikedUser(pageId: Long): DbPageLikedUser =
    DbPageLikedUser(
        contentId = pageId,
        accountId = accountId
    )

/**
 * Has the same null and skip rules as toPageLikes. A missing profile picture still passes null to
 * resolveSiteUrl, which decides what URL that gives.
 */
fun Likes.toUsers(resolveSiteUrl: (String?) -> String): List<DbUser>? =
    nodes?.mapNotNull { node -> node?.user?.toDbUser(resolveSiteUrl) }

private fun User2.toDbUser(resolveSiteUrl: (String?) -> String): DbUser =
    DbUser(
        displayName = displayName,
        profilePicPath = resolveSiteUrl(profilePicture?.path),
        accountId = accountId
    )

private const val CONTENT_MISSING_ERROR = "Content does not exist or is not available."

/**
 * Data.toDb checks whether these keys appear among the operation values of localOperations to set
 * the three permission flags.
 */
const val UPDATE_KEY = "update"
const val DELETE_KEY = "delete"
const val RESTRICT_CONTENT_KEY = "restrict_content"

private const val TAG = "PageMetadata"

/**
 * Builds the full metadata row from singleContent. When singleContent is null, it logs the error
 * and throws IllegalStateException instead of returning.
 */
fun Data.toDb(pageId: Long, resolveSiteUrl: (String?) -> String, pageAnalyticsData: ContentAnalyticsQuery.Data?, isPaidSubscription: Boolean): DbPageMetadata =
    singleContent?.run {
        // associateBy keeps the last entry for a repeated operation. When localOperations is null,
        // the map is null, so the three permission flags stay null rather than false.
        val operationsMap = localOperations
            ?.filterNotNull()
            ?.associateBy { localOperation -> localOperation.operation }

        val isLiked = likes?.currentUserLikes ?: false
        // The current user's own like is removed from the count. For example, count 5 with
        // currentUserLikes true gives 4; with it false the result is 5; if likes is missing, the
        // result is 0 and isLiked is false.
        val likeCount = (likes?.count ?: 0).let { if (isLiked) it - 1 else it }
        // Only the first analytics node is read, and its counts are stored only for paid
        // subscriptions; otherwise both counts are null.
        val pageAnalyticsNode = pageAnalyticsData?.content?.nodes?.firstOrNull()
        // The title emoji is the first node's value with surrounding double quotes trimmed.
        // spaceId uses toLong, so a non-numeric space id throws. lastSeenDate is set to the time
        // of this conversion.
        DbPageMetadata(
            pageId = pageId,
            contentType = type,
            contentStatus = status,
            title = title,
            titleEmoji = emojiTitlePublished?.fragments?.emojiTitleInnerFragment?.nodes?.firstOrNull()?.value?.trim('"'),
            authorAccountId = history?.createdBy?.fragments?.simplifiedPerson?.getResolvedAccountId(),
            authorDisplayName = history?.createdBy?.fragments?.simplifiedPerson?.displayName,
            authorPicUrl = history?.createdBy?.fragments?.simplifiedPerson?.profilePicture?.path.let(resolveSiteUrl),
            spaceId = space?.id?.toLong(),
            spaceKey = space?.key,
            spaceName = space?.name,
            spaceIsWatched = space?.currentUser?.isWatched,
            spaceLogoUrl = space?.icon?.path.let(resolveSiteUrl),
            spaceContainsExternalCollaborators = space?.containsExternalCollaborators,
            lastSeenDate = Instant.now().toString(),
            isWatched = currentUserIsWatching,
            lastModifiedDate = history?.lastUpdated?.when_,
            lastModifierDisplayName = history?.lastUpdated?.by?.fragments?.simplifiedPerson?.displayName,
            lastModifierAccountId = history?.lastUpdated?.by?.fragments?.simplifiedPerson?.getResolvedAccountId(),
            isLiked = isLiked,
            isSaved = metadata.user?.favourited?.isFavourite ?: false,
            likeCountExcludingCurrentUser = likeCount,
            userCanUpdate = operationsMap?.containsKey(UPDATE_KEY),
            userCanDelete = operationsMap?.containsKey(DELETE_KEY),
            userCanSetPermissions = operationsMap?.containsKey(RESTRICT_CONTENT_KEY),
            isPublic = restrictions?.isPagePublic() ?: false,
            syncStatus = DbSyncStatus.FRESH.name,
            collabService = metadata.frontend?.collabService,
            contentViewCount = if (isPaidSubscription) pageAnalyticsNode?.contentAnalyticsViews?.count else null,
            contentViewersCount = if (isPaidSubscription) pageAnalyticsNode?.contentAnalyticsViewers?.count else null
        )
    }
        ?: IllegalStateException(CONTENT_MISSING_ERROR).apply {
            // apply returns the exception itself after logging it as wtf and as a breadcrumb, and
            // the following run throws it.
            Sawyer.safe.wtf(TAG, this, CONTENT_MISSING_ERROR)
            Sawyer.safe.recordBreadcrumb(CONTENT_MISSING_ERROR, emptyMap())
        }.run { throw this }

/**
 * A page counts as public only when the read and update restrictions each have zero user nodes and
 * zero group nodes. A missing link gives a null size, which does not equal 0, so the page counts
 * as not public.
 */
private fun Restrictions.isPagePublic() =
    read?.fragments?.simplifiedRestrictions?.restrictions?.user?.nodes?.size == 0 &&
        read?.fragments?.simplifiedRestrictions?.restrictions?.group?.nodes?.size == 0 &&
        update?.fragments?.simplifiedRestrictions?.restrictions?.user?.nodes?.size == 0 &&
        update?.fragments?.simplifiedRestrictions?.restrictions?.group?.nodes?.size == 0

/**
 * Compares the first property value with the JSON-quoted string, quotes included. A missing or
 * different value gives CXHTML, and a null singleContent throws.
 */
fun Data.getContentFormat() =
    singleContent!!.let { content ->
        if (content.properties?.nodes?.getOrNull(0)?.value == "\"v2\"") {
            PageBodyFormat.ADF
        } else {
            PageBodyFormat.CXHTML
        }
    }

/**
 * Both tenant and editions must be non-null. valueOf throws when the raw edition value is not the
 * name of a ConfluenceEdition constant.
 */
fun Data.getConfluenceEdition() =
    tenant!!.editions!!.let { tenant ->
        ConfluenceEdition.valueOf(value = tenant.edition.rawValue)
    }

/**
 * Returns null when any link from history to users is null. A null user entry inside the list
 * throws.
 */
fun Data.toDbContributors(pageId: Long) =
    singleContent!!.history
        ?.contributors
        ?.publishers
        ?.users
        ?.map { user ->
            DbPageContributor(
                accountId = user!!.fragments.simplifiedPerson.getResolvedAccountId(),
                pageId = pageId
            )
        }

/**
 * Follows the same null rules as toDbContributors and builds user rows with the resolved picture
 * URL and resolved account id.
 */
fun Data.toDbContributorUsers(resolveSiteUrl: (String?) -> String) =
    singleContent!!.history
        ?.contributors
        ?.publishers
        ?.users
        ?.map { user ->
            user!!.fragments.simplifiedPerson.run {
                DbUser(
                    displayName = displayName,
                    profilePicPath = profilePicture?.path.let(resolveSiteUrl),
                    accountId = getResolvedAccountId()
                )
            }
        }

/**
 * Returns the ancestor rows followed by the page's own row. The result is null when singleContent
 * is missing or no valid rows remain.
 */
fun Data.toDbTreePages() =
    singleContent
        ?.let { singleContent ->
            val homepageId: String? = singleContent.space
                ?.homepage
                ?.id

            // Ancestors are treated as root first, so the last ancestor is the page's direct
            // parent.
            val dbTreeAncestors = singleContent.ancestorsToDbTreePages(homepageId)
            val parentId = dbTreeAncestors?.last()?.id
            val dbTreePage = singleContent.toDbTreePage(parentId, homepageId)

            // The page row can be null, and filterNotNull below then removes it.
            dbTreeAncestors.orEmpty() + dbTreePage
        }
        ?.filterNotNull()
        ?.takeIf { it.isNotEmpty() }

/**
 * The first ancestor gets a null parent. Each later one takes as parent the id of the entry before
 * it in ancestors, and that id must parse as a Long. Returns null instead of an empty list.
 */
private fun SingleContent.ancestorsToDbTreePages(homepageId: String?): List<DbTreePage>? =
    ancestors
        ?.filterNotNull()
        ?.mapIndexedNotNull { index, ancestor ->
            val parentId: Long? =
                if (index == 0) null else ancestors?.get(index - 1)?.fragments?.treePageFields?.id?.toLongOrNull()
            // Space and its key must be non-null, or this throws.
            val space = space!!
            ancestor.fragments.treePageFields.toDbTreePage(
                parentId = parentId,
                homepageId = homepageId,
                spaceKey = space.key!!
            )
        }
        ?.takeIf { it.isNotEmpty() }

private fun SingleContent.toDbTreePage(parentId: Long?, homepageId: String?) =
    fragments.treePageFields.toDbTreePage(parentId, homepageId, space!!.key!!)

/**
 * Returns null unless the id parses as a Long and both title and type are present.
 */
private fun TreePageFields.toDbTreePage(parentId: Long?, homepageId: String?, spaceKey: String): DbTreePage? {
    val id = id?.toLongOrNull()
    val title = title
    val type = type
    return if (id != null && title != null && type != null) {
        val homepageIdAsNumber = homepageId?.toLongOrNull()
        // The page is the homepage only when the homepage id parses and equals the id. For
        // example, "123" with id 123 gives true, while null or "abc" gives false.
        val isCurrentHomepage = homepageIdAsNumber != null && id == homepageIdAsNumber
        DbTreePage(
            id = id,
            parentId = parentId,
            title = title,
            hasVisibleChildren = hasVisibleChildPages,
            isCurrentHomepage = isCurrentHomepage,
            type = type,
            spaceKey = spaceKey
        )
    } else {
        null
    }
}

/**
 * Needs content, a numeric id, history and knownUser, or it throws. The author account id is tried
 * from the known user, then the unknown user, then the plain user variant.
 */
fun RecentlyViewedQuery.Node.toDbPageMetadata(resolveSiteUrl: (String?) -> String) =
    content!!.fragments.pageOverview.let { pageOverview ->
        DbPageMetadata(
            pageId = pageOverview.id!!.toLong(),
            contentType = pageOverview.type,
            title = pageOverview.title.orEmpty(),
            authorAccountId = knownUser.asKnownUser?.accountId
                ?: knownUser.asUnknownUser?.accountId
                ?: knownUser.asUser?.accountId,
            authorDisplayName = knownUser.displayName.orEmpty(),
            authorPicUrl = knownUser.profilePicture?.path.let(resolveSiteUrl),
            lastSeenDate = pageOverview.metadata.currentuser?.viewed?.lastSeen,
            spaceName = pageOverview.space?.name
        )
    }

/**
 * Throws if content, history or knownUser is null.
 */
val RecentlyViewedQuery.Node.knownUser: UserFields
    get() = content!!.fragments.pageOverview.history!!.knownUser!!.fragments.userFields

/**
 * isSaved is always true for rows built here. Title and author name fall back to empty strings,
 * and the id must be present and numeric.
 */
fun SavesQuery.Content.toDbPageMetadata(resolveSiteUrl: (String?) -> String) =
    DbPageMetadata(
        pageId = id!!.toLong(),
        contentType = type,
        title = title.orEmpty(),
        authorDisplayName = history?.createdBy?.displayName.orEmpty(),
        authorPicUrl = history?.createdBy?.profilePicture?.path.let(resolveSiteUrl),
        isSaved = true,
        spaceName = space?.name
    )
