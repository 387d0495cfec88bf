/*
 * Editor-side effects that the comments loop asks the view to perform. Each one subclasses
 * PageCommentViewEffect, which is the class the loop's dispatch handler is configured with.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effect

import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

sealed class CommentEditorEffect : PageCommentViewEffect() {
    object AnimateLike : CommentEditorEffect()
    data class ShowNativeShareOnEditor(val show: Boolean) : CommentEditorEffect()
    data class ActivateCommentEditor(
        val commentBody: String?,
        val clearEditor: Boolean,
        val shouldDelayKeyboardOpen: Boolean,
    ) : CommentEditorEffect()
    data class UpdateCommentEditorState(val hasFocus: Boolean) : CommentEditorEffect()
    data class InsertMediaItems(val mediaList: List<MediaUploadItem>) : CommentEditorEffect()
    data class ShowCommentUpdateSuccessful(val commentId: Long) : CommentEditorEffect()
    object ResetCommentEditor : CommentEditorEffect()
    object MinimizeEditor : CommentEditorEffect()
    object ShowKeyboard : CommentEditorEffect()
    /**
     * Carries the comment body that failed to save, together with the error code and a
     * resource-based message.
     */
    data class ShowCommentUpsertFailed(
        val commentBody: String,
        val errorCode: Int,
        val errorMessage: UserMessage.FromResource
    ) : CommentEditorEffect()
}
