/*
 * Declares a file-private tag string named after SpaceWatchDelegate.
 */
package com.atlassian.android.confluence.core.feature.tree.space

private const val TAG = "SpaceWatchDelegate"
