package com.atlassian.android.confluence.core.feature.inlinecomments.provider

/**
 * Lookups are per numeric page id and return epoch milliseconds.
 */
interface MetadataLastUpdatedDateProvider {
    /**
     * Returns the last fetched time in milliseconds (epoch) for Metadata of a given pageId.
     */
    suspend fun getLastFetchedTimeMillis(pageId: Long): Long
}
