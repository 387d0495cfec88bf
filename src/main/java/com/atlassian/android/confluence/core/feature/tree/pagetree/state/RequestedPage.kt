package com.atlassian.android.confluence.core.feature.tree.pagetree.state

/**
 * Data class holding information regarding the requested page to be fetched.
 */
data class RequestedPage(val pageId: Long, val spaceKey: String, val initialPageIndexInCachedTree: Int)
