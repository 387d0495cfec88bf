/*
 * Shows an error view, then fades it out over the given duration. It keeps the running animation,
 * so a new error or a cancel call stops the earlier fade first.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.ui

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.isVisible
import com.atlassian.android.confluence.core.common.util.view.ViewAnimations

internal class DefaultCommentEditorErrorDelegate : CommentEditorErrorDelegate {
    private var commentsEditorErrorAnimation: ViewPropertyAnimator? = null

    override fun showCommentsEditorError(errorView: View, showErrorDuration: Long) {
        cancelErrorAnimation()

        errorView.isVisible = true
        commentsEditorErrorAnimation = ViewAnimations.fadeOutView(errorView, showErrorDuration)
    }

    override fun cancelErrorAnimation() {
        commentsEditorErrorAnimation?.cancel()
    }
}
