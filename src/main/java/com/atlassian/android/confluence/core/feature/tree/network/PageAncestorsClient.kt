/*
 * Suspends while fetching ancestors query data for a numeric page id.
 */
package com.atlassian.android.confluence.core.feature.tree.network

import com.atlassian.android.confluence.core.feature.pagetree.AncestorsQuery

interface PageAncestorsClient {

  suspend fun getPageAncestors(id: Long): AncestorsQuery.Data
}
