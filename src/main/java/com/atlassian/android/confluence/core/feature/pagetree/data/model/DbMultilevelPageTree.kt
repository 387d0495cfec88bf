package com.atlassian.android.confluence.core.feature.pagetree.data.model

/**
 * Contains database entity of a multi-level page tree.
 */
data class DbMultilevelPageTree(
    val homePage: TreePage?,
    val additionalRootPages: List<DbTreePageWithChildren>,
    val pathToNode: List<DbTreePageWithChildren>,
    val isResponsePartial: Boolean,
    val spaceId: Long
)
