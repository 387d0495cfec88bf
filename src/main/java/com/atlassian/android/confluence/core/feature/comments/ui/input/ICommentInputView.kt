/*
 * Operations the input presenter calls on the comment bar. They cover showing the editor for a
 * state, discard confirmation, collapsing or expanding the action icons, and result messages. They
 * also cover hiding the keyboard, clearing text, the share and like icons, and inserting media.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.input

import com.atlassian.android.confluence.core.feature.comments.state.CommentInputState
import com.atlassian.android.confluence.core.feature.comments.state.CommentResultState
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

interface ICommentInputView {
    fun showCommentEditor(commentInputState: CommentInputState)

    fun showDiscardCommentSuggestion(discardAction: () -> Unit)

    fun onActionBarHomeUpClicked()

    fun hideCommentActions()

    fun updateCommentActions(hasFocus: Boolean)

    fun showMessage(resultState: CommentResultState)

    fun hideKeyboard()

    fun resetTextInput()

    fun enableShare(enabled: Boolean)

    fun onMediaResult(items: List<MediaUploadItem>)

    fun updateLikeImageView(isLiked: Boolean)
}
