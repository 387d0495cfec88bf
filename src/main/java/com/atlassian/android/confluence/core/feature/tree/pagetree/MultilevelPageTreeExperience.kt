/*
 * Names the page tree experiences. Node variants carry a page id, so different nodes give unequal
 * values, but every variant of a kind shares one name.
 */
package com.atlassian.android.confluence.core.feature.tree.pagetree

import com.atlassian.android.confluence.core.experience.ExperienceName

sealed class MultilevelPageTreeExperience(override val name: String) : ExperienceName {
    object InitialPageTreeLoading : MultilevelPageTreeExperience("pagetree-loading")
    object FetchingInitialDisplayList : MultilevelPageTreeExperience("pagetree-fetching-initial-display-list")
    data class ExpandingNode(val pageId: Long) : MultilevelPageTreeExperience("pagetree-expanding")
    data class CollapsingNode(val pageId: Long) : MultilevelPageTreeExperience("pagetree-collapsing")
    data class LoadingMoreChildren(val parentPageId: Long) : MultilevelPageTreeExperience("pagetree-loading-more-children")
}
