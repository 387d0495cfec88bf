/*
 * Date buckets for recently viewed items, ordered from newest to oldest.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.view

enum class RecentsSectionType {
    TODAY,
    YESTERDAY,
    THIS_WEEK,
    THIS_MONTH,
    MORE_THAN_A_MONTH_AGO
}
