package com.atlassian.android.confluence.core.feature.comments.ui.input

private const val TAG = "CommentInputPresenter"
