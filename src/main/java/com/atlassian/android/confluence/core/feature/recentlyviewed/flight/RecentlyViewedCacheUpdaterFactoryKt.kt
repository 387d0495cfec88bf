/*
 * Maps load parameters to an offset: an empty last-item cursor means the first page (ZERO), and
 * any other cursor means NOT_ZERO.
 */
@file:JvmName("RecentlyViewedCacheUpdaterFactoryKt")

package com.atlassian.android.confluence.core.feature.recentlyviewed.flight

import com.atlassian.android.confluence.core.feature.recentlyviewed.provider.getLastItemCursor
import com.atlassian.confluence.core.flightcontrol.paging.LoadParams

internal fun LoadParams.toOffset() =
    if (getLastItemCursor() == "") RecentlyViewedOffset.ZERO else RecentlyViewedOffset.NOT_ZERO
