/*
 * Describes which confirmation dialog is showing, as Parcelable sealed types that @Parcelize can
 * write to a Parcel. Discard-draft alerts carry a NavigationType, and confirm-action alerts carry
 * the commentId to delete or resolve.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.state

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class AlertDialogState : Parcelable {

    /**
     * Both draft alerts expose navigationType through this parent, so a handler can read it
     * without knowing which kind of draft it is.
     */
    sealed class DiscardCommentDraftAlert : AlertDialogState() {
        abstract val navigationType: NavigationType

        @Parcelize
        data class DiscardNewCommentDraft(override val navigationType: NavigationType) : DiscardCommentDraftAlert()

        @Parcelize
        data class DiscardCommentEditDraft(override val navigationType: NavigationType) : DiscardCommentDraftAlert()
    }

    sealed class ConfirmCommentActionAlert : AlertDialogState() {
        abstract val commentId: Long

        @Parcelize
        data class DeleteComment(override val commentId: Long) : ConfirmCommentActionAlert()

        @Parcelize
        data class ResolveComment(override val commentId: Long) : ConfirmCommentActionAlert()
    }
}
