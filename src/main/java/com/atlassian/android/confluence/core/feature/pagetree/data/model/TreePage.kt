/*
 * Models one page of a page tree as a Parcelable value and converts it to and from the DbTreePage
 * row type, ancestor types and page-tree query results. writeToParcel and CREATOR must use the
 * same field order. The title emoji is nested as its own Parcelable, with three cases. The
 * extension functions build DbTreePage rows from query children and ancestor lists, and toModel
 * maps a stored row back to a TreePage.
 */
package com.atlassian.android.confluence.core.feature.pagetree.data.model

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.db.tree_page.DbTreePage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageAncestor
import com.atlassian.android.confluence.core.common.internal.model.rest.expandables.RestAncestor
import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Simple data class to identify a page in the tree.
 */
data class TreePage(
    val id: Long,
    val parentId: Long?,
    val title: String,
    val hasChildren: Boolean,
    val contentType: ContentType,
    val isSpaceHomepage: Boolean,
    val spaceKey: String,
    val multiLevelPageTreePageIndex: Double = 0.0,
    val titleEmoji: TitleEmoji = TitleEmoji.Unknown
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TreePage> = object : Parcelable.Creator<TreePage> {
            override fun createFromParcel(parcel: Parcel): TreePage {
                return with(parcel) {
                    // Reads fields in writeToParcel's order: id, a presence int and then the
                    // parent id when that int is nonzero, then the title, flags, content type by
                    // enum name, space key, index and emoji. enumValueOf throws on a name that
                    // matches no ContentType constant.
                    TreePage(
                        readLong(),
                        if (readInt() != 0) readLong() else null,
                        readString()!!,
                        readInt() != 0,
                        enumValueOf<ContentType>(readString()!!),
                        readInt() != 0,
                        readString()!!,
                        readDouble(),
                        readParcelable<TitleEmoji>(TreePage::class.java.classLoader)!!
                    )
                }
            }

            override fun newArray(size: Int): Array<TreePage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns a fixed text, so no field value such as the title appears in the string form.
     */
    override fun toString(): String {
        return "TreePage(██)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            // Presence flag before the optional parent id
            parentId?.let {
                // The let block ends with writeLong, which returns Unit rather than null, so the
                // elvis writeInt(0) runs only when parentId is null.
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(title)
            writeInt(if (hasChildren) 1 else 0)
            // Stored by constant name and read back with enumValueOf, so the parcel depends on
            // ContentType constant names.
            writeString(contentType.name)
            writeInt(if (isSpaceHomepage) 1 else 0)
            writeString(spaceKey)
            writeDouble(multiLevelPageTreePageIndex)
            // writeParcelable records the concrete class before its data, so readParcelable finds
            // the matching subclass CREATOR.
            writeParcelable(titleEmoji, flags)
        }
    }

    /**
     * None and Unknown both carry a null emoji; only Emoji holds a string.
     */
    sealed class TitleEmoji(val emoji: String?) : Parcelable {

        object None : TitleEmoji(null), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the single marker int 1, so reading it back yields the None singleton.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
                override fun createFromParcel(parcel: Parcel): None? {
                    // A 0 marker gives null. The shown writer never writes 0.
                    return if (parcel.readInt() == 0) {
                        null
                    } else {
                        None
                    }
                }

                override fun newArray(size: Int): Array<None?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object Unknown : TitleEmoji(null), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Uses the same one-int marker scheme as None.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
                override fun createFromParcel(parcel: Parcel): Unknown? {
                    return if (parcel.readInt() == 0) {
                        null
                    } else {
                        Unknown
                    }
                }

                override fun newArray(size: Int): Array<Unknown?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Emoji(val value: String) : TitleEmoji(value), Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Emoji> = object : Parcelable.Creator<Emoji> {
                    override fun createFromParcel(parcel: Parcel): Emoji {
                        return with(parcel) {
                            // Only the emoji string is parcelled. A null string fails the !!
                            // check.
                            Emoji(readString()!!)
                        }
                    }

                    override fun newArray(size: Int): Array<Emoji?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(value)
            }
        }
    }
}

/**
 * Log tag used when a query node has no title.
 */
private const val INVALID_TITLE_TAG = "HomePageTitle"

/**
 * A missing multilevel order becomes 0.0, the same as the constructor default.
 */
fun DbTreePage.toModel(): TreePage =
    TreePage(
        id = id,
        parentId = parentId,
        title = title,
        hasChildren = hasChildren,
        contentType = ContentType.from(contentType),
        isSpaceHomepage = isSpaceHomepage,
        spaceKey = spaceKey,
        multiLevelPageTreePageIndex = multilevelPageTreeOrder ?: 0.0,
        titleEmoji = titleEmoji.toTreePageTitleEmoji()
    )

/**
 * The when is exhaustive over the sealed cases and maps each database emoji case to the matching
 * model case.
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

/**
 * Keeps only the id and title.
 */
fun TreePage.toPageAncestor() = PageAncestor(id, title)

/**
 * Yields null when page, children or nodes is missing. Null nodes are dropped before indexing, so
 * each order is the offset plus the position among non-null nodes. For example, with an offset of
 * 10.0 the third node gets 12.0. A row is the homepage only when spaceHomePageId is given and
 * equals the node id.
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
            // Takes the first property value and strips every leading and trailing double quote,
            // so "\"x\"" becomes x. If there is no property, the emoji is None.
            DbTreePage.TitleEmoji.Emoji(it.trimStart('"').trimEnd('"'))
        } ?: DbTreePage.TitleEmoji.None
    )
}

/**
 * If no homepage id is passed, the id from the query's space homepage is used. The list is treated
 * as root first. Each row's parent is the previous non-null ancestor and the first row has no
 * parent. Each row is marked as having children because the next entry sits below it. A missing
 * id, title or space key fails a !! check.
 */
fun PageTreeQuery.Data.ancestorsToDb(spaceHomePageId: Long?): List<DbTreePage>? {
    val ancestors = page?.ancestors?.filterNotNull()
    val spaceHomePageIdResolved =
        spaceHomePageId ?: space?.homepage?.id?.toLong()

    return ancestors
        ?.filterNotNull()
        ?.mapIndexed { index, node ->
        DbTreePage(
            id = node.id!!.toLong(),
            parentId = if (index == 0) null else ancestors[index - 1]!!.id!!.toLong(),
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
 * Chains parents by list position as ancestorsToDb does. The first entry is flagged as the space
 * homepage by position alone, and no ordering index is set.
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
 * A null title is logged once and returned as an empty string. Any other title is returned
 * unchanged.
 */
fun getValidTitleAndLogNullTitle(title: String?): String {
    title ?: logNonFatalExceptionForNullTitle()
    return title.orEmpty()
}

/**
 * Reports a non-fatal IllegalStateException under INVALID_TITLE_TAG and does not throw.
 */
private fun logNonFatalExceptionForNullTitle() {
    Sawyer.safe.wtf(
        INVALID_TITLE_TAG,
        IllegalStateException("Homepage Title is null"),
        "Homepage Title is null"
    )
}
