/*
 * Theme preference string values that DefaultApplicationNightModeThemer matches against the stored
 * preference.
 */
@file:JvmName("ApplicationNightModeThemerKt")

package com.atlassian.android.confluence.core.common.ui.darkmode

internal const val THEME_SYSTEM = "system"
internal const val THEME_DARK = "dark"
internal const val THEME_LIGHT = "light"
