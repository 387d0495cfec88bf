/*
 * Maps page-tree rows between the database type DbTreePage, the TreePage model and the GraphQL and
 * REST responses that feed the tree. GraphQL children become rows under a given parent and are
 * ordered by their index plus an offset. Ancestor lists, from either source, become a chain in
 * which each row's parent is the element before it. A null child title is reported and stored as
 * an empty string rather than failing the mapping.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.model

import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageAncestor
import com.atlassian.android.confluence.core.common.internal.model.rest.expandables.RestAncestor
import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Tag under which the null-title report is sent.
 */
private const val INVALID_TITLE_TAG = "HomePageTitle"

/**
 * A null multilevelPageTreeOrder becomes 0.0, so unordered rows sort with order 0.
 */
fun DbTreePage.toModel(): TreePage =
    TreePage(
        id = id,
        parentId = parentId,
        title = title,
        hasChildren = hasChildren,
        type = ContentType.from(contentType),
        isSpaceHomepage = isSpaceHomepage,
        spaceKey = spaceKey,
        multilevelPageTreeOrder = multilevelPageTreeOrder?.toDouble() ?: 0.0,
        titleEmoji = titleEmoji.toTreePageTitleEmoji()
    )

/**
 * Mirror of toDbTreePageTitleEmoji, so a round trip keeps the variant and the emoji value.
 */
fun DbTreePage.TitleEmoji.toTreePageTitleEmoji() =
    when (this) {
        DbTreePage.TitleEmoji.None -> TreePage.TitleEmoji.None
        DbTreePage.TitleEmoji.Unknown -> TreePage.TitleEmoji.Unknown
        is DbTreePage.TitleEmoji.Emoji -> TreePage.TitleEmoji.Emoji(value)
    }

fun TreePage.TitleEmoji.toDbTreePageTitleEmoji() =
    when (this) {
        TreePage.TitleEmoji.None -> DbTreePage.TitleEmoji.None
        TreePage.TitleEmoji.Unknown -> DbTreePage.TitleEmoji.Unknown
        is TreePage.TitleEmoji.Emoji -> DbTreePage.TitleEmoji.Emoji(value)
    }

fun TreePage.toPageAncestor() = PageAncestor(id, title)

/**
 * Returns null when the page, its children or their nodes are missing. Null nodes are dropped
 * before indexing, so the order has no gaps: with an offset of 20.0, three children get 20.0, 21.0
 * and 22.0. The id, hasChildren and space key must be present, or !! throws.
 */
fun PageTreeQuery.Data.childrenToDb(
    parentId: Long,
    multilevelPageTreeOrderIndex: Double,
    spaceHomePageId: Long?
) = page?.children?.nodes?.filterNotNull()?.mapIndexed { index, node ->
    DbTreePage(
        id = node.id!!.toLong(),
        parentId = parentId,
        title = getValidTitleAndLogNullTitle(node.title),
        hasChildren = node.hasChildren!!,
        isSpaceHomepage = spaceHomePageId != null && node.id!!.toLong() == spaceHomePageId,
        contentType = ContentType.PAGE.name,
        spaceKey = space!!.key!!,
        multilevelPageTreeOrder = index + multilevelPageTreeOrderIndex,
        titleEmoji = node.properties?.nodes?.getOrNull(0)?.value?.let {
            // Only the first property is read, and its surrounding double quotes are trimmed. With
            // no property the emoji is None, not Unknown.
            DbTreePage.TitleEmoji.Emoji(it.trimStart('"').trimEnd('"'))
        } ?: DbTreePage.TitleEmoji.None
    )
}

/**
 * Unlike childrenToDb, a null spaceHomePageId falls back to the homepage id in the space part of
 * the response.
 */
fun PageTreeQuery.Data.ancestorsToDb(spaceHomePageId: Long?): List<DbTreePage>? {
    // Nulls are removed here, so ancestors[index - 1] in the mapping refers to the same list the
    // index counts over.
    val ancestors = page?.ancestors?.filterNotNull()
    val spaceHomePageIdResolved =
        spaceHomePageId ?: space?.homepage?.id?.toLong()

    return ancestors
        ?.filterNotNull()
        ?.mapIndexed { index, node ->
        DbTreePage(
            id = node.id!!.toLong(),
            parentId = if (index == 0) null else ancestors[index - 1].id!!.toLong(),
            title = node.title!!,
            hasChildren = true,
            isSpaceHomepage = spaceHomePageIdResolved != null
                    && node.id!!.toLong() == spaceHomePageIdResolved,
            contentType = ContentType.PAGE.name,
            spaceKey = space!!.key!!,
            titleEmoji = DbTreePage.TitleEmoji.Unknown
        )
    }
}

/**
 * The first ancestor is always treated as the space homepage and root, with a null parent. Every
 * later one points at the ancestor before it.
 */
fun List<RestAncestor>.toDb(spaceKey: String) = mapIndexed { index, node ->
    DbTreePage(
        id = node.id,
        parentId = if (index == 0) null else get(index - 1).id,
        title = node.title,
        hasChildren = true,
        isSpaceHomepage = index == 0,
        contentType = node.type.name,
        spaceKey = spaceKey,
        titleEmoji = DbTreePage.TitleEmoji.Unknown
    )
}

/**
 * A null title is reported and then replaced with an empty string, so a node is never dropped for
 * lacking a title.
 */
fun getValidTitleAndLogNullTitle(title: String?): String {
    title ?: logNonFatalExceptionForNullTitle()
    return title.orEmpty()
}

/**
 * The IllegalStateException is built and passed to Sawyer.safe.wtf, not thrown.
 */
private fun logNonFatalExceptionForNullTitle() {
    Sawyer.safe.wtf(
        INVALID_TITLE_TAG,
        IllegalStateException("Homepage Title is null"),
        "Homepage Title is null"
    )
}
