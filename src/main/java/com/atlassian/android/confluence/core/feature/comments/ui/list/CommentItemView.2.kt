package com.atlassian.android.confluence.core.feature.comments.ui.list

/**
 * Log tag for this file, matching the class name.
 */
private const val TAG = "CommentItemView"
