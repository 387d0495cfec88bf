/*
 * Top-level constant, reachable from Java as ExpirableAppPrefsKt.CONFLUENCE_EXPIRABLE_PREFS.
 */
@file:JvmName("ExpirableAppPrefsKt")

package com.atlassian.android.confluence.core.common.internal.preferences

const val CONFLUENCE_EXPIRABLE_PREFS = "ConfluenceExpirablePrefs"
