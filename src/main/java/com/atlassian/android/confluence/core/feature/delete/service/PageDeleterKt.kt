/*
 * NO_PAGE_ID is the default returned when the input has no page id.
 */
@file:JvmName("PageDeleterKt")

package com.atlassian.android.confluence.core.feature.delete.service

internal const val NO_PAGE_ID = -1L

internal const val TITLE_EXCERPT_CHAR_LENGTH = 20
