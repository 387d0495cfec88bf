/*
 * Top-level constant, reachable from Java as AppPrefsKt.CONFLUENCE_PREFS.
 */
@file:JvmName("AppPrefsKt")

package com.atlassian.android.confluence.core.common.internal.preferences

const val CONFLUENCE_PREFS = "ConfluencePrefs"
