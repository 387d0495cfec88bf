/*
 * Builds a paging list key from a page id, e.g. 7 gives "page_tree_7".
 */
package com.atlassian.android.confluence.core.feature.tree

class PageTreePagingListIdProvider {
    fun getListId(pageId: Long) = "page_tree_$pageId"
}
