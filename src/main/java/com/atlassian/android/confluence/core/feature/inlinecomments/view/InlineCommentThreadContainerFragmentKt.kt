/*
 * Declares the child fragment tag and the sheet's peek-height fraction.
 */
@file:JvmName("InlineCommentThreadContainerFragmentKt")

package com.atlassian.android.confluence.core.feature.inlinecomments.view

internal const val INLINE_COMMENT_THREAD_FRAGMENT_TAG = "InlineCommentThreadFragmentTag"

internal const val BOTTOM_SHEET_HEIGHT_AS_PORTION_OF_SCREEN = 0.45
