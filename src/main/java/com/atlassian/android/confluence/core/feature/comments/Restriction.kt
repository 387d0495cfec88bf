/*
 * Gathers the reasons a comment cannot be edited as tag strings, then joins them into one string,
 * or null when there are none.
 */
package com.atlassian.android.confluence.core.feature.comments

import com.atlassian.android.confluence.core.common.message.applyIf
import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.android.confluence.viewpagecomments.comments.ui.CommentModel
import com.atlassian.mobilekit.module.editor.content.isEditable

/**
 * Each case carries a fixed tag, and only that tag reaches the list built below.
 */
sealed class Restriction(val tag: String) {
  object EditNotAllowed : Restriction("edit permission")

  object InlineComment : Restriction("inline comment")

  object FeatureFlagDisabled : Restriction("feature flag")

  object ArchivedPage : Restriction("archived page")

  object UnEditableComment : Restriction("unEditable Comment")
}

/**
 * The five checks are chained through applyIf in a fixed order, feature flag first and body
 * editability last, so the tags keep that order.
 */
internal fun CommentModel.getEditRestrictions(comment: Comment): ArrayList<String> {
    return ArrayList<String>()
            .applyIf(!isEditCommentsSupported) { add(Restriction.FeatureFlagDisabled.tag) }
            .applyIf(isPageArchived) { add(Restriction.ArchivedPage.tag) }
            .applyIf(comment.isInline) { add(Restriction.InlineComment.tag) }
            .applyIf(!comment.currentUserCanEdit) { add(Restriction.EditNotAllowed.tag) }
            .applyIf(!comment.adfBody.isEditable()) { add(Restriction.UnEditableComment.tag) }
}

/**
 * An empty list gives null; otherwise Kotlin's list toString is used, e.g. "[archived page, inline
 * comment]".
 */
internal val List<String>.getListAsTags: String?
    get() = if (isEmpty()) null else this.toString()
