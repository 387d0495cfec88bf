package com.atlassian.android.confluence.core.feature.pagecomments.ui

import android.view.View
import java.net.HttpURLConnection

internal interface CommentEditorErrorDelegate {
    /**
     * Default duration of 5000 is handed to the fade-out of errorView.
     */
    fun showCommentsEditorError(errorView: View, showErrorDuration: Long = 5000L)

    fun cancelErrorAnimation()
}

/**
 * The error sub text is hidden for bad request and forbidden responses.
 */
internal fun errorSubTextVisibility(errorCode: Int): Int =
    when (errorCode) {
        // 400 and 403 hide the sub text; every other code, including unknown ones, shows it.
        HttpURLConnection.HTTP_BAD_REQUEST,
        HttpURLConnection.HTTP_FORBIDDEN ->
            View.GONE
        else -> View.VISIBLE
    }
