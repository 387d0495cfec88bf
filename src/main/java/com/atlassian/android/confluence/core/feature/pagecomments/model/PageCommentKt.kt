@file:JvmName("PageCommentKt")

package com.atlassian.android.confluence.core.feature.pagecomments.model

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentParsingException
import com.atlassian.mobilekit.module.editor.content.isEditable

/**
 * A body that fails to parse as content counts as not editable rather than throwing.
 */
private val PageComment.canBeEditedLegacy get() = try {
    canBeEdited && isEditable(Content.fromJson(adfBody))
} catch (e: ContentParsingException) {
    false
}

/**
 * This function will return a boolean for whether current user is allowed to edit the comment
 */
suspend fun PageComment.isEditModeEnabled(oneEditorEnabled: Boolean): Boolean {
    // With oneEditorEnabled, only the flags are checked and adfBody is not parsed.
    return if (oneEditorEnabled) {
        canBeEdited
    } else {
        canBeEditedLegacy
    }
}
