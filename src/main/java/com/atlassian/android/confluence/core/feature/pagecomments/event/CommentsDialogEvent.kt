/*
 * Models positive and negative button clicks from comment alert dialogs as page comment events,
 * each carrying the AlertDialogState of the dialog that was clicked.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.event

import com.atlassian.android.confluence.core.feature.pagecomments.state.AlertDialogState

/**
 * Events triggered from Alert dialogs in comment feature
 */
internal sealed class CommentsDialogEvent : PageCommentEvent() {
    abstract val alertDialogState: AlertDialogState

    data class PositiveClicked(override val alertDialogState: AlertDialogState) : CommentsDialogEvent()
    data class NegativeClicked(override val alertDialogState: AlertDialogState) : CommentsDialogEvent()
}
