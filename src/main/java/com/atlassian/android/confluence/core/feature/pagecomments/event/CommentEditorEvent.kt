package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

/**
 * Events that encompass actions performed on the comment editor
 */
sealed class CommentEditorEvent : PageCommentEvent() {
    /**
     * Event that indicates the Editor has been attached to the view
     */
    data class OnEditorAttached(val editorState: Boolean) : CommentEditorEvent()

    /**
     * Event that indicates the Editor has received a focus change
     */
    data class EditorFocusChanged(val hasFocus: Boolean) : CommentEditorEvent()

    /**
     * Event that indicates the input content has changed inside the Editor
     * Note: We do not store the editor content in the state , instead we only care about
     * knowing whether editor is empty or not to handle cases of discarding the comment
     */
    data class EditorInputContentChanged(val isEditorEmpty: Boolean) : CommentEditorEvent()

    /**
     * Event that indicates a [MediaUploadItem] has been selected, and is ready to be sent to the content
     */
    data class SendMediaItems(val mediaList: List<MediaUploadItem>) : CommentEditorEvent()

    /**
     * Events that indicates a back pressed has occurred and that the [CommentEditor] state is valid to close it
     */
    object DiscardConfirmedOnBackPress : CommentEditorEvent()

    /**
     * Event that indicates a home pressed has occurred and that the [CommentEditor] state is valid to close it
     */
    object DiscardConfirmedOnHomePress : CommentEditorEvent()

    /**
     * Events that indicates a back pressed has occurred and that further confirmation is needed
     * before dismissing an editor that may contain user input
     */
    data class BackPressed(val isEmpty: Boolean) : CommentEditorEvent()
}
