/*
 * Small helpers for page comment views. They choose menu, visibility and alpha resources, swap an
 * edited comment into a list, and build colored rich-text content for an inline comment's text.
 */
package com.atlassian.android.confluence.core.feature.pagecomments

import android.view.View
import com.atlassian.android.confluence.core.feature.comments.R
import com.atlassian.android.confluence.core.feature.pagecomments.model.PageComment
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.MarkType

private const val INLINE_COMMENT_TEXT_COLOR_STRING = "#%06X"

fun shouldShowMenuOptions(
    isMenuEnabled: Boolean,
    isDeletable: Boolean,
    isEditable: Boolean
) = isMenuEnabled && (isDeletable || isEditable)

fun transformVisibility(visible: Boolean): Int =
    if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }

/**
 * Every element with a matching id is swapped and order is kept. If nothing matches, the new list
 * equals the old one.
 */
fun Iterable<PageComment>.replace(comment: PageComment): List<PageComment> =
    map {
        if (it.id == comment.id) {
            comment
        } else {
            it
        }
    }

/**
 * Example: 0xFF0000FF masks to 0x0000FF and formats as #0000FF, zero-padded to six digits.
 */
fun getContentForInlineSection(inlineComment: String, commentInlineTextColor: Int): Content {
    // Drop the alpha channel so the color is written as #RRGGBB
    val inlineTextColor = String.format(
        INLINE_COMMENT_TEXT_COLOR_STRING,
        0xFFFFFF and commentInlineTextColor
    )

    return Content.richText(inlineComment).withMark(MarkType.TEXTCOLOR, "color", inlineTextColor).appendToDocument().build()
}

fun optionsMenuLayout(isInline: Boolean): Int =
    when (isInline) {
        true -> R.menu.inline_parent_comment_more_menu
        false -> R.menu.comment_more_menu
    }

/**
 * Returns a fraction resource id, not the alpha value itself, so the caller must resolve it.
 */
fun likeAlpha(isLikeEnabled: Boolean): Int =
    if (isLikeEnabled) {
        R.fraction.enabled_alpha
    } else {
        R.fraction.disabled_alpha
    }
