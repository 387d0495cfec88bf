/*
 * Declares the scheme name constant used for shortcut deep links.
 */
package com.atlassian.android.confluence.core.common.deeplink

const val CONFLUENCE_SHORTCUT_SCHEME = "confluence-shortcut"
