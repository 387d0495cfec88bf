/*
 * Marks whether a recently-viewed load is the first page or a later one.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.flight

enum class RecentlyViewedOffset { ZERO, NOT_ZERO }
