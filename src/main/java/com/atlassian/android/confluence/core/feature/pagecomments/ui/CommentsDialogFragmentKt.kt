/*
 * Declares the log tag used when dialog state is missing.
 */
@file:JvmName("CommentsDialogFragmentKt")

package com.atlassian.android.confluence.core.feature.pagecomments.ui

internal const val TAG = "CommentsDialogFragment"
