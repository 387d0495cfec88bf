/*
 * A closed set of comment events. Object cases carry no data, while StartEditing, ResumeEditing
 * and CommentEdited each carry the id of the comment involved.
 */
package com.atlassian.android.confluence.core.feature.comments.state

sealed class CommentAction {
    object ReplyAction : CommentAction()
    object EditAction : CommentAction()
    object DeleteAction : CommentAction()
    object ResolveAction : CommentAction()
    /**
     * This is a data class, so two instances with the same commentId compare equal.
     */
    data class StartEditing(val commentId: Long) : CommentAction()
    data class ResumeEditing(val commentId: Long) : CommentAction()
    object CommentDiscarded : CommentAction()
    data class CommentEdited(val commentId: Long) : CommentAction()
    object CommentEditingFailed : CommentAction()
    object CommentEditingSuccessful : CommentAction()
}
