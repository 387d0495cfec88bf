package com.atlassian.android.confluence.core.feature.recentlyviewed.view

private const val EMPTY = ""
private const val TAG = "RecentlyViewedItemView"
