/*
 * Pairs two flags: whether watching and whether unwatching are currently allowed.
 */
package com.atlassian.android.confluence.core.feature.tree.space

data class WatchState(val canWatch: Boolean, val canUnwatch: Boolean)
