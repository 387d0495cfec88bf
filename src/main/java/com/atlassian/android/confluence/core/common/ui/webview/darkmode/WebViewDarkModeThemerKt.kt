/*
 * Holds the log tag that the dark mode themer's log calls use.
 */
@file:JvmName("WebViewDarkModeThemerKt")

package com.atlassian.android.confluence.core.common.ui.webview.darkmode

internal const val TAG = "WebViewDarkModeThemer"
