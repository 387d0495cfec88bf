/*
 * Declares source tag constants, exposed to Java under the class MarkerRefMetadataKt.
 */
@file:JvmName("MarkerRefMetadataKt")

package com.atlassian.android.confluence.core.feature.inlinecomments.data

const val SOURCE_VIEW_PAGE = "ViewPage"
const val SOURCE_INLINE_COMMENT_THREAD = "inlineCommentsThread"
const val SOURCE_JUMP_TO_COMMENTS = "jumpToComments"
