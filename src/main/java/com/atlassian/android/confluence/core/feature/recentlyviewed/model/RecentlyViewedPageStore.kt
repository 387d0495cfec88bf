/*
 * Typed store for paged recently viewed page metadata; it adds nothing to LcePagedStore, so all
 * its behaviour is inherited.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.model

import com.atlassian.android.confluence.core.common.arch.lce.LcePagedStore
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata

class RecentlyViewedPageStore : LcePagedStore<RecentlyViewedPageMetadata>()
