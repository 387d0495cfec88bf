/*
 * Converts page tree data between its stored and in-memory shapes. Page rows from the database, or
 * a fetched PageInfoFragment, become lists of Normalizable updates: a page update, a space update
 * and a PageTreeEntity holding tree order. Paging state goes the other way into a
 * PagingMetadataEntity. Joined page rows are projected into TreePage models, where
 * ProjectionBuilder.required rejects missing fields.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.common.db.paging.DbPagedCollection
import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.pagetree.data.database.DbTreePageWithSpaceId
import com.atlassian.android.confluence.core.feature.pagetree.data.model.TreePage
import com.atlassian.android.confluence.core.fragment.PageInfoFragment
import com.atlassian.android.confluence.shared.data.room.PageTreeEntity
import com.atlassian.android.confluence.shared.data.room.PagingMetadataEntity
import com.atlassian.android.confluence.shared.data.room.compound.PageWithSpace
import com.atlassian.android.confluence.shared.data.room.update.DbTreePageUpdate
import com.atlassian.android.confluence.shared.data.room.update.FullUpdate
import com.atlassian.android.confluence.shared.data.room.update.PageTreeSpaceUpdate
import com.atlassian.android.confluence.shared.data.room.update.WithoutTitleEmoji
import com.atlassian.confluence.core.flightcontrol.ProjectionBuilder
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

/**
 * Yields three updates in a fixed order. A missing multilevelPageTreeOrder becomes
 * -Double.MAX_VALUE, which is below every finite order value.
 */
fun DbTreePageWithSpaceId.toPageTreeUpdates(): List<Normalizable> = mutableListOf<Normalizable>(
    page.toPageTreePageUpdate(spaceId),
    PageTreeSpaceUpdate(spaceId, page.spaceKey),
    PageTreeEntity(page.id, page.multilevelPageTreeOrder ?: -Double.MAX_VALUE)
)

/**
 * Produces the same three updates as the DbTreePageWithSpaceId version, but the space id is passed
 * in instead of read from a wrapper.
 */
fun DbTreePage.toPageTreeUpdates(spaceId: Long): List<Normalizable> = mutableListOf<Normalizable>(
    toPageTreePageUpdate(spaceId),
    PageTreeSpaceUpdate(spaceId, spaceKey),
    PageTreeEntity(id, multilevelPageTreeOrder ?: -Double.MAX_VALUE),
)

fun DbTreePage.toPageTreePageUpdate(spaceId: Long): DbTreePageUpdate {
    val emoji = titleEmoji.emoji
    // A page with an emoji gets FullUpdate; otherwise it gets WithoutTitleEmoji, which carries the
    // same fields except titleEmoji.
    return if (emoji != null) {
        FullUpdate(
            id,
            title,
            parentId,
            spaceId,
            hasChildren,
            isSpaceHomepage,
            contentType,
            emoji
        )
    } else {
        WithoutTitleEmoji(
            id,
            title,
            parentId,
            spaceId,
            hasChildren,
            isSpaceHomepage,
            contentType
        )
    }
}

/**
 * Throws NullPointerException if id, title or hasChildren is null, since each is forced with !!.
 * The content type is always PAGE and the tree order is always -Double.MAX_VALUE.
 */
fun PageInfoFragment.toPageTreeUpdates(
    spaceId: Long,
    spaceKey: String,
    parentId: Long?,
    isSpaceHomePage: Boolean,
    ignoreSpaceUpdate: Boolean = false
): List<Normalizable> {
    // Only the first properties node is read. A null properties, an empty nodes list or a null
    // value all lead to WithoutTitleEmoji.
    val titleEmoji = properties?.nodes?.getOrNull(0)?.value
    val pageUpdate = if (titleEmoji != null) {
        FullUpdate(
            pageId = id!!.toLong(),
            title = title!!,
            parentId = parentId,
            spaceId = spaceId,
            hasChildren = hasChildren!!,
            isSpaceHomepage = isSpaceHomePage,
            contentType = ContentType.PAGE.name,
            titleEmoji = titleEmoji
        )
    } else {
        WithoutTitleEmoji(
            pageId = id!!.toLong(),
            title = title!!,
            parentId = parentId,
            spaceId = spaceId,
            hasChildren = hasChildren!!,
            isSpaceHomepage = isSpaceHomePage,
            contentType = ContentType.PAGE.name
        )
    }

    val entities = listOf<Normalizable>(
        pageUpdate,
        PageTreeEntity(id!!.toLong(), -Double.MAX_VALUE)
    )

    // With the default ignoreSpaceUpdate of false, the result has three entries: the page update,
    // the tree entity, then the space update. With true, it has two.
    return if (!ignoreSpaceUpdate) entities + PageTreeSpaceUpdate(spaceId, spaceKey) else entities
}

/**
 * This is the inverse of the hasPrevious mapping in PageChildrenObserver: hasPrevious true stores
 * isFirst false, and reading it back restores hasPrevious true.
 */
fun DbPagedCollection<*>.toPagingMetadata(listId: String) = PagingMetadataEntity(
    id = listId,
    isLast = isLast,
    endCursor = endCursor,
    startCursor = startCursor,
    isFirst = !hasPrevious
)

/**
 * Projects the compound DbTreePage and keeps pageIndexWithinTree as the multilevel index. A null
 * titleEmoji becomes TitleEmoji.Unknown rather than failing.
 */
fun <T> ProjectionBuilder<T>.dbTreePageToRequiredTreePage(
    page: com.atlassian.android.confluence.shared.data.room.compound.DbTreePage
): TreePage {
    //order of required matters for generation of null exception on the first null property
    return TreePage(
        id = page.pageId,
        parentId = page.parentId,
        title = required(page.title, page),
        contentType = ContentType.from(required(page.contentType, page)),
        hasChildren = required(page.hasChildren, page),
        isSpaceHomepage = required(page.isSpaceHomepage, page),
        spaceKey = required(page.spaceKey, page),
        multiLevelPageTreePageIndex = page.pageIndexWithinTree,
        titleEmoji = page.titleEmoji?.let(TreePage.TitleEmoji::Emoji) ?: TreePage.TitleEmoji.Unknown
    )
}

fun <T> ProjectionBuilder<T>.dbTreePageToRequiredTreePage(
    pageWithSpace: PageWithSpace
): TreePage {
    //order of required matters for generation of null exception on the first null property
    val page = pageWithSpace.page
    // Unlike the other overload, contentType is checked after ContentType.from, a missing joined
    // space fails on spaceKey, and no multilevel index is set.
    return TreePage(
        id = page.id,
        parentId = page.parentId,
        title = required(page.title, page),
        contentType = required(ContentType.from(page.contentType), page),
        hasChildren = required(page.hasChildren, page),
        isSpaceHomepage = required(page.isSpaceHomepage, page),
        spaceKey = required(pageWithSpace.space?.key, page),
        titleEmoji = page.titleEmoji?.let(TreePage.TitleEmoji::Emoji) ?: TreePage.TitleEmoji.Unknown
    )
}
