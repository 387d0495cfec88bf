/*
 * Holds a page id, its target parent page id and space.
 */
package com.atlassian.android.confluence.core.feature.tree.page

import com.atlassian.android.confluence.core.feature.spaces.data.model.TreeSpace

data class MoveRequest(
    val pageId: String,
    val parentPageId: String,
    val space: TreeSpace
)
