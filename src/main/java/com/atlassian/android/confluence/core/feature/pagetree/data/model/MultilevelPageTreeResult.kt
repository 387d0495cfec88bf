package com.atlassian.android.confluence.core.feature.pagetree.data.model

/**
 * SpaceNotFound carries no data. Only Success holds pages and cursors.
 */
sealed class MultilevelPageTreeResult {
    object SpaceNotFound : MultilevelPageTreeResult()
    data class Success(
        val additionalRootLevelPages: List<TreePage>,
        val homePage: TreePage?,
        val createPageAllowed: Boolean,
        val isResponsePartial: Boolean,
        val previousPageInfo: PageInfo,
        val followingPageInfo: PageInfo,
        val nearestAncestorsPageInfo: PageInfo,
        val naPreviousPageInfo: PageInfo,
        val naFollowingPageInfo: PageInfo
    ) : MultilevelPageTreeResult() {
        /**
         * Printing or logging a Success never shows its pages or cursors, only a fixed
         * placeholder.
         */
        override fun toString(): String {
            return "Success(\u2588\u2588)"
        }
    }
}
