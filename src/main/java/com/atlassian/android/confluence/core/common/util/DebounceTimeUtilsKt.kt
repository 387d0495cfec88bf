/*
 * Debounce intervals shared across features, held as Long constants; the draft auto-save value is
 * far smaller than the rest.
 */
@file:JvmName("DebounceTimeUtilsKt")

package com.atlassian.android.confluence.core.common.util

/**
 * A collection of default debounce times.
 */
const val VIEW_MEDIA_DEBOUNCE_TIME = 300L
const val DRAFT_AUTO_SAVE_DEBOUNCE_TIME = 5L
const val SHARE_DEFAULT_DEBOUNCE_TIME = 400L
const val EDIT_DEFAULT_DEBOUNCE_TIME = 500L
const val SAVE_DEFAULT_DEBOUNCE_TIME = 500L
const val LIKE_DEFAULT_DEBOUNCE_TIME = 500L
