/*
 * Timings in milliseconds for the search screen animations, plus the raised toolbar elevation.
 */
@file:JvmName("SearchLayoutKt")

package com.atlassian.android.confluence.core.feature.search.view

internal const val TRANSLATION_OUT_DURATION = 600L
internal const val TRANSLATION_IN_DURATION = 650L
internal const val CONTENT_HIDE_DURATION = 500L
internal const val DEFAULT_ANIM_DURATION = 400L
internal const val SEARCH_TOOLBAR_ELEVATION = 15f
