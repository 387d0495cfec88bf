/*
 * Defines the contract between the comment input bar and its presenter. It covers attaching and
 * detaching the view, starting a new comment, reply or edit, and posting editor content. It also
 * covers media results, back and home handling, and queries on whether editing or edit mode is
 * active.
 */
package com.atlassian.android.confluence.core.feature.comments.ui.input

import com.atlassian.android.confluence.viewpagecomments.comments.provider.model.Comment
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

interface CommentInputPresenter {
    fun initView(view: ICommentInputView)

    fun startComment()

    fun clearView()

    fun requestPostComment(commentBody: Content)

    fun startReply(comment: Comment)

    fun onMediaResults(mediaList: List<MediaUploadItem>)

    fun startCommentEditing(comment: Comment)

    fun discardCommentInputState()

    fun onActionBarHomeUpClicked()

    fun onBackClicked(comment: Content)

    fun onHomeClicked(comment: Content)

    fun isCommentEditorActive(): Boolean

    fun updateCommentStateOnFocus()

    fun trackCommentEditingDiscarded()

    fun isCommentInEditMode(): Boolean
}
