@file:JvmName("CommentEditorErrorDelegateKt")

package com.atlassian.android.confluence.core.feature.pagecomments.ui

import android.view.View
import java.net.HttpURLConnection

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
