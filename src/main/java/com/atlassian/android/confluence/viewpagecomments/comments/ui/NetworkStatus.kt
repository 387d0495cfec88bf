/*
 * Tracks the outcome of the comment fetch, which CommentStore weighs against the stored comments.
 */
package com.atlassian.android.confluence.viewpagecomments.comments.ui

enum class NetworkStatus {
    LOADING, DONE, ERROR
}
