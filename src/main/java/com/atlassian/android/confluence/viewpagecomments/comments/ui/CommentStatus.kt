/*
 * Lists the display phases CommentStore picks for each CommentModel it emits.
 */
package com.atlassian.android.confluence.viewpagecomments.comments.ui

enum class CommentStatus {
    HIDDEN,
    LOADING,
    DISPLAYING_COMMENTS,
    ERROR
}
