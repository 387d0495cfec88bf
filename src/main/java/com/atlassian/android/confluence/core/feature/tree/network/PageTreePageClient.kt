/*
 * Suspends while fetching page tree query data for a numeric page id.
 */
package com.atlassian.android.confluence.core.feature.tree.network

import com.atlassian.android.confluence.core.feature.pagetree.PageTreePageQuery

interface PageTreePageClient {

  suspend fun getPageTreePage(pageId: Long): PageTreePageQuery.Data
}
