/*
 * Holds the log tag that ViewPageErrorStateView passes to Sawyer for unknown errors.
 */
package com.atlassian.android.confluence.core.feature.viewpage.error

internal const val TAG = "ViewPageErrorStateView"
