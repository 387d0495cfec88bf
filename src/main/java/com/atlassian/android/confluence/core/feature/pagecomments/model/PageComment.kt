/*
 * Models one page comment, footer or inline, and carries it across Android Parcels. The
 * constructor values are the only source of data: the derived flags below read them, and
 * canBeEdited is fixed once at construction from isEditable and the type. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order and encoding, so any
 * added field needs matching changes in both. The top-level isEditModeEnabled then chooses between
 * that flag and a stricter check that also parses the ADF body.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.model

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.android.confluence.core.common.internal.model.content.Author
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.CommentType
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.ContentContainer
import org.joda.time.Instant
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentParsingException
import com.atlassian.mobilekit.module.editor.content.isEditable

data class PageComment(
    val id: Long,
    val container: ContentContainer,
    val parentId: Long?,
    val parentRootId: Long?,
    val hasChildren: Boolean,
    val adfBody: String,
    val author: Author,
    val likeCount: Int,
    val liked: Boolean,
    val type: CommentType,
    val inlineSelection: String?,
    val dateCreated: Instant,
    val isDeletable: Boolean,
    private val isEditable: Boolean,
    val commentHighlight: CommentHighlight? = null,
    val isTopMostComment: Boolean = false,
    val externalReaction: PageCommentExternalReaction? = null
) : Parcelable {

    /**
     * This is declared in the class body, not the constructor, so equals, hashCode and componentN
     * ignore it, and copy() recomputes it from the new values. An inline comment is never editable
     * here, even when the user has edit permission.
     */
    val canBeEdited = isEditable && !isInline

    val hasParent: Boolean
        get() = parentId != null

    val hasEditPermission: Boolean
        get() = isEditable

    val isInline: Boolean
        get() = CommentType.INLINE == type

    val isPageComment: Boolean
        get() = CommentType.FOOTER == type

    val isReply: Boolean
        get() = parentId != null

    val isInlineWithoutParent: Boolean
        get() = isInline && (parentId == null)

    val isInEditMode
        get() = commentHighlight == CommentHighlight.ACTIVE

    /**
     * Returns a fixed string that contains no field values, unlike the generated data class
     * toString.
     */
    override fun toString() = "PageComment(\u2588\u2588)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeParcelable(container, flags)
        // Nullable longs are written as a presence flag of 0 or 1, followed by the value only when
        // it is present. For example, parentId = null writes just 0, and the reader then skips
        // readLong and yields null.
        if (parentId != null) {
            parcel.writeInt(1)
            parcel.writeLong(parentId)
        } else {
            parcel.writeInt(0)
        }
        if (parentRootId != null) {
            parcel.writeInt(1)
            parcel.writeLong(parentRootId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (hasChildren) 1 else 0)
        parcel.writeString(adfBody)
        parcel.writeParcelable(author, flags)
        parcel.writeInt(likeCount)
        parcel.writeInt(if (liked) 1 else 0)
        // Enums are stored by name, so renaming a CommentType or CommentHighlight constant breaks
        // reading parcels written before the rename. valueOf throws IllegalArgumentException on a
        // name it does not know.
        parcel.writeString(type.name)
        parcel.writeString(inlineSelection)
        parcel.writeSerializable(dateCreated)
        parcel.writeInt(if (isDeletable) 1 else 0)
        parcel.writeInt(if (isEditable) 1 else 0)
        if (commentHighlight != null) {
            parcel.writeInt(1)
            parcel.writeString(commentHighlight.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isTopMostComment) 1 else 0)
        parcel.writeParcelable(externalReaction, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PageComment> = object : Parcelable.Creator<PageComment> {
            // Reads the fields in the same order writeToParcel wrote them. A single mismatch
            // shifts every later read onto the wrong field.
            override fun createFromParcel(parcel: Parcel) = PageComment(
                id = parcel.readLong(),
                container = parcel.readParcelable(PageComment::class.java.classLoader),
                parentId = if (parcel.readInt() != 0) parcel.readLong() else null,
                parentRootId = if (parcel.readInt() != 0) parcel.readLong() else null,
                hasChildren = parcel.readInt() != 0,
                adfBody = parcel.readString(),
                author = parcel.readParcelable(PageComment::class.java.classLoader),
                likeCount = parcel.readInt(),
                liked = parcel.readInt() != 0,
                type = CommentType.valueOf(parcel.readString()),
                inlineSelection = parcel.readString(),
                dateCreated = parcel.readSerializable() as Instant,
                isDeletable = parcel.readInt() != 0,
                isEditable = parcel.readInt() != 0,
                commentHighlight = if (parcel.readInt() != 0) {
                    CommentHighlight.valueOf(parcel.readString())
                } else {
                    null
                },
                isTopMostComment = parcel.readInt() != 0,
                externalReaction = parcel.readParcelable(PageCommentExternalReaction::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<PageComment?> = arrayOfNulls(size)
        }
    }
}

/**
 * The && short-circuits, so the body is parsed only when canBeEdited is true. A body that throws
 * ContentParsingException counts as not editable rather than failing the call.
 */
private val PageComment.canBeEditedLegacy get() = try {
    canBeEdited && Content.fromJson(adfBody).isEditable()
} catch (e: ContentParsingException) {
    false
}

/**
 * This function will return a boolean for whether current user is allowed to edit the comment
 */
suspend fun PageComment.isEditModeEnabled(oneEditorEnabled: Boolean): Boolean {
    // With the flag on, only the permission and type check decide. With it off, the parsed content
    // must also report itself editable.
    return if (oneEditorEnabled) {
        canBeEdited
    } else {
        canBeEditedLegacy
    }
}
